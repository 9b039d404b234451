/*
 * Carries only a result code and a message, so the three account calls it serves report success or
 * failure but return no data.
 */
package com.pelteno.bean;

/**
 * 注册 /api/pno/register、绑定手机 /api/prv/bindMobile、换绑手机 /api/prv/mobileEdit 的响应
 */
public class RegisterBean {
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
