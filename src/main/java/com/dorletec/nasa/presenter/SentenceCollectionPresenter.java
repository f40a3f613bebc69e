/*
 * Presenter for the sentence collection view that adds nothing to BasePresenterImpl; Dagger builds
 * it.
 */
package com.dorletec.nasa.presenter;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.presenter.contract.SentenceCollectionContract;

import javax.inject.Inject;

public class SentenceCollectionPresenter extends BasePresenterImpl<SentenceCollectionContract.View> {

    @Inject
    public SentenceCollectionPresenter() {
    }
}
