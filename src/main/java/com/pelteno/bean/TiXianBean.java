/*
 * Carries only the code and message of a withdrawal request; no data comes back with it.
 */
package com.pelteno.bean;

/**
 * 申请提现 /api/prv/tixianAdd
 */
public class TiXianBean {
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
