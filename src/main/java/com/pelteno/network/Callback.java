/*
 * Gives a caller the response text on success or the Throwable on failure.
 */
package com.pelteno.network;

/**
 * 直接拿响应原文的回调，在主线程
 */
public interface Callback {
    void success(String s);

    void fail(Throwable t);
}
