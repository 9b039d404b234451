/*
 * Response model carrying only code and msg. It has the same shape as CodeMsgBean but is a
 * separate type.
 */
package com.pelteno.bean;

/**
 * 收藏/取消收藏 /api/prv/videorecordAdd
 */
public class CollectAddBean {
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
