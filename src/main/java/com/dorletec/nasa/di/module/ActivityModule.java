/*
 * Dagger module that hands out the Activity passed to its constructor; BaseActivity builds one per
 * getActivityComponent call.
 */
package com.dorletec.nasa.di.module;

import android.app.Activity;

import com.dorletec.nasa.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
