/*
 * Carries only a status code and a message, with no data payload; both are set and read through
 * plain accessors.
 */
package com.pelteno.bean;

/**
 * 找回密码 /api/pno/forgotPwd 的响应
 */
public class ForgetPwdBean {
    private int code;
    private String msg;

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
}
