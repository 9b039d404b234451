/*
 * Carries only a status code and a message; no payload is stored, so success can be read only from
 * the code.
 */
package com.pelteno.bean;

/**
 * 删除订单 /api/prv/orderDel
 */
public class OrderDelBean {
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
