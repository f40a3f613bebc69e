package com.dorletec.nasa.ui.activitys;

import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.presenter.SentenceCollectionPresenter;

/**
 * Named only by the DI graph (ActivityComponent.inject); no screen of this type exists.
 */
public abstract class SentenceCollectionActivity extends SwipeBackActivity<SentenceCollectionPresenter> {
}
