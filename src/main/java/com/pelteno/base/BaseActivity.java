/*
 * Builds a screen's layout from the ViewBinding class given as its type argument, then runs the
 * subclass setup hooks. onCreate passes the runtime class to the static inflate helper, sets the
 * binding's root as content, registers with the default EventBus when the class carries
 * BindEventBus, and then calls initView, initListener and initData in that order. onDestroy
 * unregisters under the same check. BaseFragment reuses the inflate helper.
 */
package com.pelteno.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 页面基类：按泛型里的 ViewBinding 创建布局，然后依次 initView、initListener、initData
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    /**
     * Assigned in onCreate before any hook runs, so initView and later hooks can read it.
     */
    protected VB vb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent and attach set to false, the root gets no parent layout params;
        // setContentView does the attaching.
        vb = inflate(getClass(), getLayoutInflater(), null);
        setContentView(vb.getRoot());
        // isAnnotationPresent is checked on the runtime class, so the annotation must sit on the
        // concrete subclass. The same test in onDestroy keeps register and unregister paired.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * 调用 owner 的 ViewBinding 泛型参数的静态 inflate(LayoutInflater, ViewGroup, boolean)
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        // Walks up the class chain. For example, if owner extends BaseMVPActivity<SomeBinding>,
        // owner's generic superclass is BaseMVPActivity<SomeBinding>, and SomeBinding is found on
        // the first step.
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // A type variable such as VB is not a Class, so an intermediate generic base is
                // passed over. The first concrete ViewBinding argument wins.
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (VB) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Reached when no ancestor supplies a concrete ViewBinding class.
        throw new IllegalStateException("No ViewBinding type argument on " + owner);
    }
}
