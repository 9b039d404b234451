/*
 * Returns just a code and a message for the like toggle; the new like state is not part of this
 * reply.
 */
package com.pelteno.bean;

/**
 * 点赞/取消点赞 /api/prv/videoloveAdd
 */
public class VideoLoveAddBean {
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
