/*
 * Holds the upload reply: code, message and a data object with two strings for the stored file.
 */
package com.pelteno.bean;

/**
 * 上传 /api/common/upload：url 是路径，fullurl 是完整地址
 */
public class UploadBean {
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
     * 上传的文件
     */
    public static class DataBean {
        /**
         * url and fullurl are independent fields: nothing here builds one from the other, so read
         * whichever is needed directly, and either may be null if absent.
         */
        private String url;
        private String fullurl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFullurl() {
            return fullurl;
        }

        public void setFullurl(String fullurl) {
            this.fullurl = fullurl;
        }
    }
}
