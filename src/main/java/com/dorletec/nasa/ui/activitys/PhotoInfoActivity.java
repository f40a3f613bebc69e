package com.dorletec.nasa.ui.activitys;

import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.presenter.VideoInfoPresenter;

/**
 * Named only by the DI graph (ActivityComponent.inject); no screen of this type exists.
 */
public abstract class PhotoInfoActivity extends SwipeBackActivity<VideoInfoPresenter> {
}
