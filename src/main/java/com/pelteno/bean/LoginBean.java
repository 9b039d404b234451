/*
 * Carries a status code, a message and a data field typed as Data from this package. This class
 * only stores and returns that object, which is null until set.
 */
package com.pelteno.bean;

/**
 * 微信登录 /api/pno/authWechatLogin：data 是登录用户（含 token、mobile_is_bind）
 */
public class LoginBean {
    private int code;
    private String msg;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
