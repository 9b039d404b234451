/*
 * Forwards each request to the NetUtils singleton and passes the owning IView along, so the result
 * reaches that view's viewSuccess or viewError. post sends null params; postFileHeader also passes
 * a file path.
 */
package com.pelteno.base;

import com.pelteno.utils.NetUtils;

import java.util.Map;

/**
 * 页面的请求入口，结果交给页面的 viewSuccess / viewError
 */
public class BasePresenter {
    private final IView view;

    public BasePresenter(IView view) {
        this.view = view;
    }

    public <T> void post(String path, Class<T> cls) {
        // Same call as postForm with params set to null.
        NetUtils.getInstance().postForm(path, cls, null, view);
    }

    public <T> void postForm(String path, Class<T> cls, Map<String, Object> params) {
        NetUtils.getInstance().postForm(path, cls, params, view);
    }

    public <T> void postFileHeader(String path, Class<T> cls, String filePath, Map<String, Object> params) {
        NetUtils.getInstance().postFileHeader(path, cls, filePath, params, view);
    }
}
