/*
 * Adapts the version reply for the auto-update library. The reply's code, msg and data are
 * ordinary fields, and the LibraryUpdateEntity methods read from data, returning 0 or an empty
 * string whenever data is null. Only getAppApkSize also checks a field's content, replacing
 * anything that is not all digits with "0". The other methods pass the data fields through
 * unchanged, even when a field itself is null.
 */
package com.pelteno.bean;

import com.cretin.www.cretinautoupdatelibrary.model.LibraryUpdateEntity;

/**
 * 最新版本 /api/pno/versionInfo，交给自动升级库比较与下载
 */
public class VersionBean implements LibraryUpdateEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 出错或没有数据时版本号为 0，不会提示升级
     */
    @Override
    public int getAppVersionCode() {
        return data == null ? 0 : data.version_code;
    }

    @Override
    public int forceAppUpdateFlag() {
        // Returns force exactly as sent, so the 0, 1 or 2 values listed on DataBean reach the
        // library unchanged; with no data it returns 0, the non-forced case.
        return data == null ? 0 : data.force;
    }

    @Override
    public String getAppVersionName() {
        // Only a null data yields ""; if data is present but version_name is null, this returns
        // null. The same holds for the URL, log, affected codes and md5 getters below.
        return data == null ? "" : data.version_name;
    }

    @Override
    public String getAppApkUrls() {
        return data == null ? "" : data.apk_url;
    }

    @Override
    public String getAppUpdateLog() {
        return data == null ? "" : data.update_log;
    }

    /**
     * 升级库按 long 解析，未知时为 "0"
     */
    @Override
    public String getAppApkSize() {
        // For example, "1048576" is returned as it is, while "1.5M", "12.5" or null all give "0",
        // because matches requires the whole string to be one or more digits.
        return data == null || data.apk_size == null || !data.apk_size.matches("\\d+") ? "0" : data.apk_size;
    }

    @Override
    public String getAppHasAffectCodes() {
        // The affected codes are handed over as one string; no splitting or parsing happens here.
        return data == null ? "" : data.affect_codes;
    }

    @Override
    public String getFileMd5Check() {
        // The md5 is passed through as text; no hashing or comparison happens in this class.
        return data == null ? "" : data.md5;
    }

    /**
     * 版本：force 0 不强制、1 只对 affect_codes 里的版本强制、2 全部强制；apk_size 为字节数
     */
    public static class DataBean {
        /**
         * version_code is an int, so a missing value becomes 0, the same result as the no-data
         * case in getAppVersionCode.
         */
        private int version_code;
        private String version_name;
        private String apk_url;
        private String update_log;
        private String apk_size;
        private int force;
        private String affect_codes;
        private String md5;

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public String getApk_url() {
            return apk_url;
        }

        public void setApk_url(String apk_url) {
            this.apk_url = apk_url;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }

        public String getApk_size() {
            return apk_size;
        }

        public void setApk_size(String apk_size) {
            this.apk_size = apk_size;
        }

        public int getForce() {
            return force;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public String getAffect_codes() {
            return affect_codes;
        }

        public void setAffect_codes(String affect_codes) {
            this.affect_codes = affect_codes;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }
    }
}
