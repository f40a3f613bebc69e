/*
 * Presenter for the classification view that adds nothing to BasePresenterImpl; Dagger builds it
 * through the injectable no-arg constructor.
 */
package com.dorletec.nasa.presenter;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.presenter.contract.ClassificationContract;

import javax.inject.Inject;

public class ClassificationPresenter extends BasePresenterImpl<ClassificationContract.View> {

    @Inject
    public ClassificationPresenter() {
    }
}
