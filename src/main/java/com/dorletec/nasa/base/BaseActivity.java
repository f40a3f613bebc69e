/*
 * Template for activities: onCreate sets the content view from getLayout, binds views with
 * ButterKnife, then calls getIntentData, initInject, onViewCreated, initView and initEvent in that
 * order, and onDestroy releases the binding. Subclasses fill in the hooks, and
 * getActivityComponent gives them a Dagger component to inject with.
 */
package com.dorletec.nasa.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorletec.nasa.app.App;
import com.dorletec.nasa.di.component.ActivityComponent;
import com.dorletec.nasa.di.component.DaggerActivityComponent;
import com.dorletec.nasa.di.module.ActivityModule;

/**
 * Base of every screen: sets the layout, binds the views, then runs the screen's steps in order.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected Activity mContext;
    protected Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before binding, because ButterKnife looks the views up in it.
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        getIntentData();
        // Injection runs before onViewCreated, so a presenter set here is already present when
        // BaseMvpActivity attaches it.
        initInject();
        onViewCreated();
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    protected ActivityComponent getActivityComponent() {
        // A new component is built on every call, so ActivityScope bindings are shared only within
        // one returned component.
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    protected void getIntentData() {
    }

    protected void onViewCreated() {
    }

    protected void initEvent() {
    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initInject();
}
