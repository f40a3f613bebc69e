/*
 * Template for support fragments that defers data loading: onCreateView inflates getLayout and
 * keeps the inflater, and onViewCreated binds views, runs initInject, attachPresenter, initView
 * and initEvent, then marks the view ready. Two flags gate lazyFetchData: it runs once per view,
 * when the view is ready and the user-visible hint is true, whichever of onViewCreated or
 * setUserVisibleHint comes last. onDestroyView clears both flags and unbinds.
 */
package com.dorletec.nasa.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorletec.nasa.app.App;
import com.dorletec.nasa.di.component.DaggerFragmentComponent;
import com.dorletec.nasa.di.component.FragmentComponent;
import com.dorletec.nasa.di.module.FragmentModule;

/**
 * Base of every page: inflates the layout, binds the views, runs the page's steps in order, and
 * calls lazyFetchData once the view exists and the page is visible to the user.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mContext;
    protected Unbinder mUnBinder;
    private LayoutInflater mInflater;
    private boolean mViewReady;
    private boolean mFetched;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mInflater = inflater;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        initInject();
        // Injection comes first, so BaseMvpFragment finds mPresenter already set when it attaches.
        attachPresenter();
        initView(mInflater);
        initEvent();
        mViewReady = true;
        checkLazyFetch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint turns true before the view exists, mViewReady is false and the fetch waits
        // for onViewCreated; a false hint never fetches.
        checkLazyFetch();
    }

    /**
     * A new view (after onDestroyView) fetches its data again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewReady = false;
        mFetched = false;
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    private void checkLazyFetch() {
        if (mViewReady && !mFetched && getUserVisibleHint()) {
            // Marked before the call, so later checks for the same view skip the fetch.
            mFetched = true;
            lazyFetchData();
        }
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected abstract int getLayout();

    protected abstract void initView(LayoutInflater inflater);

    protected void initInject() {
    }

    protected void attachPresenter() {
    }

    protected void initEvent() {
    }

    protected void lazyFetchData() {
    }
}
