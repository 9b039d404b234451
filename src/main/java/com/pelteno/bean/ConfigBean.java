/*
 * Holds one platform-config response: an int status code, a message, and a single DataBean of
 * settings. The outer and nested classes are plain mutable holders with getters and setters and no
 * logic, so they share no state and need no call order. Every setting in DataBean is a String, so
 * reading it as a number, flag or URL is the caller's job.
 */
package com.pelteno.bean;

/**
 * 平台配置 /api/pno/config
 */
public class ConfigBean {
    /**
     * Status code of the response; an int field defaults to 0 until set, so this class cannot tell
     * an unset code from a real 0.
     */
    private int code;
    private String msg;
    /**
     * A single settings object rather than a list; it stays null if never set, so callers should
     * check it before reading its fields.
     */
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
     * 配置项
     */
    public static class DataBean {
        /**
         * All sixteen settings are Strings, even those named like counts or minutes (ad_nums,
         * refresh_min, refresh_coin, read_max_nums). A consumer that needs a number must parse it,
         * for example Integer.parseInt("5") gives 5, and must handle null or non-numeric text
         * itself.
         */
        private String sms_lock;
        private String ad_nums;
        private String refresh_min;
        private String refresh_coin;
        private String read_max_nums;
        private String ad1;
        private String corpId;
        private String kfUrl;
        private String service_mobile;
        private String service_wx;
        private String service_qr;
        private String txbz;
        private String oss;
        private String share_ewm;
        private String share_bg;
        private String down_url;

        /**
         * Each getter returns the stored reference as is, and each setter replaces it with no
         * check, so null and empty strings pass through unchanged.
         */
        public String getSms_lock() {
            return sms_lock;
        }

        public void setSms_lock(String sms_lock) {
            this.sms_lock = sms_lock;
        }

        public String getAd_nums() {
            return ad_nums;
        }

        public void setAd_nums(String ad_nums) {
            this.ad_nums = ad_nums;
        }

        public String getRefresh_min() {
            return refresh_min;
        }

        public void setRefresh_min(String refresh_min) {
            this.refresh_min = refresh_min;
        }

        public String getRefresh_coin() {
            return refresh_coin;
        }

        public void setRefresh_coin(String refresh_coin) {
            this.refresh_coin = refresh_coin;
        }

        public String getRead_max_nums() {
            return read_max_nums;
        }

        public void setRead_max_nums(String read_max_nums) {
            this.read_max_nums = read_max_nums;
        }

        public String getAd1() {
            return ad1;
        }

        public void setAd1(String ad1) {
            this.ad1 = ad1;
        }

        public String getCorpId() {
            return corpId;
        }

        public void setCorpId(String corpId) {
            this.corpId = corpId;
        }

        public String getKfUrl() {
            return kfUrl;
        }

        public void setKfUrl(String kfUrl) {
            this.kfUrl = kfUrl;
        }

        public String getService_mobile() {
            return service_mobile;
        }

        public void setService_mobile(String service_mobile) {
            this.service_mobile = service_mobile;
        }

        public String getService_wx() {
            return service_wx;
        }

        public void setService_wx(String service_wx) {
            this.service_wx = service_wx;
        }

        public String getService_qr() {
            return service_qr;
        }

        public void setService_qr(String service_qr) {
            this.service_qr = service_qr;
        }

        public String getTxbz() {
            return txbz;
        }

        public void setTxbz(String txbz) {
            this.txbz = txbz;
        }

        public String getOss() {
            return oss;
        }

        public void setOss(String oss) {
            this.oss = oss;
        }

        public String getShare_ewm() {
            return share_ewm;
        }

        public void setShare_ewm(String share_ewm) {
            this.share_ewm = share_ewm;
        }

        public String getShare_bg() {
            return share_bg;
        }

        public void setShare_bg(String share_bg) {
            this.share_bg = share_bg;
        }

        public String getDown_url() {
            return down_url;
        }

        public void setDown_url(String down_url) {
            this.down_url = down_url;
        }
    }
}
