/*
 * Holds the shop a verifier belongs to: a result code, a message and a data object with the shop's
 * name and money.
 */
package com.pelteno.bean;

/**
 * 核销员的商家信息 /api/prv/shopInfo
 */
public class ShopInfoBean {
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
     * 商家
     */
    public static class DataBean {
        private String name;
        /**
         * The money is stored as text, so parse it before doing any arithmetic, and allow for
         * null.
         */
        private String money;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
