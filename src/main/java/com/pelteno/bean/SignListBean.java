/*
 * Holds the sign-in list reply: code, message and a list of SignListData entries placed directly
 * under data, without the paging wrapper that the other list replies here use.
 */
package com.pelteno.bean;

import java.util.List;

/**
 * 七日签到列表 /api/pno/signList
 */
public class SignListBean {
    private int code;
    private String msg;
    private List<SignListData> data;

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

    public List<SignListData> getData() {
        return data;
    }

    public void setData(List<SignListData> data) {
        this.data = data;
    }
}
