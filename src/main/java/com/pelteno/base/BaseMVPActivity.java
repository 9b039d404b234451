/*
 * BaseActivity that also implements IView and builds a presenter reporting to itself.
 */
package com.pelteno.base;

import androidx.viewbinding.ViewBinding;

/**
 * 带请求的页面基类
 */
public abstract class BaseMVPActivity<VB extends ViewBinding> extends BaseActivity<VB> implements IView {
    protected BasePresenter presenter = new BasePresenter(this);
}
