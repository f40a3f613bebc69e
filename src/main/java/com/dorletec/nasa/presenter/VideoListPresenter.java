/*
 * Presenter for the video list view with no behaviour beyond BasePresenterImpl; Dagger constructs
 * it.
 */
package com.dorletec.nasa.presenter;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.presenter.contract.VideoListContract;

import javax.inject.Inject;

public class VideoListPresenter extends BasePresenterImpl<VideoListContract.View> {

    @Inject
    public VideoListPresenter() {
    }
}
