/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the binding named by the subclass's
 * type argument through BaseActivity.inflate. onViewCreated registers with EventBus when the class
 * is annotated, then runs initView, initListener and initData in that order. Registration follows
 * the view lifecycle: onDestroyView unregisters, so a fragment whose view is recreated registers
 * again.
 */
package com.pelteno.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：按泛型里的 ViewBinding 创建布局，然后依次 initView、initListener、initData
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    protected VB vb;
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach, which runs before the view callbacks, so the hooks can use it.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed as parent with attach set to false, so layout params come from
        // the container while the fragment manager does the attaching.
        vb = BaseActivity.inflate(getClass(), inflater, container);
        return vb.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
