/*
 * Response model with code, msg and a data object, read and written only through its getters and
 * setters.
 */
package com.pelteno.bean;

/**
 * 广告奖励 /api/prv/adOrderAdd
 */
public class AdOrderAddBean {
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
     * 奖励
     */
    public static class DataBean {
        /**
         * The coin amount is a String, so callers parse it before any arithmetic.
         */
        private String send_coin;

        public String getSend_coin() {
            return send_coin;
        }

        public void setSend_coin(String send_coin) {
            this.send_coin = send_coin;
        }
    }
}
