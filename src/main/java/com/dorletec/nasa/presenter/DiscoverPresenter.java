/*
 * Presenter for the discover view with no behaviour beyond BasePresenterImpl; Dagger constructs
 * it.
 */
package com.dorletec.nasa.presenter;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.presenter.contract.DiscoverContract;

import javax.inject.Inject;

public class DiscoverPresenter extends BasePresenterImpl<DiscoverContract.View> {

    @Inject
    public DiscoverPresenter() {
    }
}
