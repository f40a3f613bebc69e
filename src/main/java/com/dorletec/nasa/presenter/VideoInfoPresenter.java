/*
 * Passes a video's info straight to the attached view without fetching or changing it; a call made
 * while no view is attached is dropped.
 */
package com.dorletec.nasa.presenter;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.model.bean.VideoInfo;
import com.dorletec.nasa.presenter.contract.VideoInfoContract;

import javax.inject.Inject;

public class VideoInfoPresenter extends BasePresenterImpl<VideoInfoContract.View> {

    @Inject
    public VideoInfoPresenter() {
    }

    public void prepareInfo(VideoInfo info) {
        if (mView != null) {
            mView.showContent(info);
        }
    }
}
