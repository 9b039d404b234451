/*
 * BaseFragment that also implements IView and builds a presenter reporting to itself.
 */
package com.pelteno.base;

import androidx.viewbinding.ViewBinding;

/**
 * 带请求的 Fragment 基类
 */
public abstract class BaseMVPFragment<VB extends ViewBinding> extends BaseFragment<VB> implements IView {
    protected BasePresenter presenter = new BasePresenter(this);
}
