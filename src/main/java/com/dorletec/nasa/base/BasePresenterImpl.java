package com.dorletec.nasa.base;

/**
 * Keeps the attached view in mView; it is null once the view is detached.
 */
public class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
