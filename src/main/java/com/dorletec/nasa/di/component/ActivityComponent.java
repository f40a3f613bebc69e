/*
 * Declares the activity-scoped Dagger component. It depends on AppComponent for app-wide objects
 * and uses ActivityModule for the current Activity. Each inject overload fills the injected fields
 * of one activity type, and getActivity exposes the module's Activity. The scope annotation means
 * scoped bindings are created once per component instance and shared only within that instance.
 */
package com.dorletec.nasa.di.component;

import android.app.Activity;

import com.dorletec.nasa.di.module.ActivityModule;
import com.dorletec.nasa.di.scope.ActivityScope;
import com.dorletec.nasa.ui.activitys.CollectionActivity;
import com.dorletec.nasa.ui.activitys.HistoryActivity;
import com.dorletec.nasa.ui.activitys.PhotoInfoActivity;
import com.dorletec.nasa.ui.activitys.PinlunActivity;
import com.dorletec.nasa.ui.activitys.SearchActivity;
import com.dorletec.nasa.ui.activitys.SentenceCollectionActivity;
import com.dorletec.nasa.ui.activitys.VideoInfoActivity;
import com.dorletec.nasa.ui.activitys.VideoListActivity;
import com.dorletec.nasa.ui.activitys.WelcomeActivity;
import com.dorletec.nasa.ui.activitys.WelfareActivity;
import com.dorletec.nasa.ui.activitys.ZuowenCollectionActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    Activity getActivity();

    void inject(PhotoInfoActivity mActivity);

    void inject(VideoInfoActivity mActivity);

    void inject(PinlunActivity mActivity);

    void inject(WelcomeActivity mActivity);

    void inject(CollectionActivity mActivity);

    void inject(ZuowenCollectionActivity mActivity);

    void inject(SentenceCollectionActivity mActivity);

    void inject(HistoryActivity mActivity);

    void inject(SearchActivity mActivity);

    void inject(VideoListActivity mActivity);

    void inject(WelfareActivity mActivity);
}
