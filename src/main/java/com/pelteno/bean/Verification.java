/*
 * Holds two Integer flags, email and mobile. Because they are boxed, either can be null, and
 * unboxing an unset one into an int throws NullPointerException.
 */
package com.pelteno.bean;

/**
 * 用户的验证状态
 */
public class Verification {
    private Integer email;
    private Integer mobile;

    public Integer getEmail() {
        return email;
    }

    public void setEmail(Integer email) {
        this.email = email;
    }

    public Integer getMobile() {
        return mobile;
    }

    public void setMobile(Integer mobile) {
        this.mobile = mobile;
    }
}
