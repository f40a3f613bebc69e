package com.dorletec.nasa.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dorletec.nasa.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity, so the fragment must be attached when this is first asked for.
     */
    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
