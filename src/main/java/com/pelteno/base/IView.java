/*
 * Callback pair that receives either a response object or the failure.
 */
package com.pelteno.base;

/**
 * 请求结果的接收方，回调都在主线程
 */
public interface IView {
    void viewSuccess(Object bean);

    void viewError(Throwable t);
}
