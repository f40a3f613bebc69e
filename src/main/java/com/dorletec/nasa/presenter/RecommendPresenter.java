/*
 * Presenter for the recommend view with no behaviour beyond BasePresenterImpl; Dagger constructs
 * it.
 */
package com.dorletec.nasa.presenter;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.presenter.contract.RecommendContract;

import javax.inject.Inject;

public class RecommendPresenter extends BasePresenterImpl<RecommendContract.View> {

    @Inject
    public RecommendPresenter() {
    }
}
