package com.dorletec.nasa.base;

/**
 * A page with a presenter: mPresenter is set by BaseMvpFragment_MembersInjector in initInject,
 * attached before initView and detached with the view.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void attachPresenter() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
