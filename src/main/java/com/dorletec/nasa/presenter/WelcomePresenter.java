/*
 * Presenter for the welcome view with no behaviour beyond BasePresenterImpl; Dagger constructs it.
 */
package com.dorletec.nasa.presenter;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.presenter.contract.WelcomeContract;

import javax.inject.Inject;

public class WelcomePresenter extends BasePresenterImpl<WelcomeContract.View> {

    @Inject
    public WelcomePresenter() {
    }
}
