/*
 * Dagger module for app-wide singletons: it returns the App given to its constructor, whatever
 * RealmHelper.getInstance returns, and a new DataManager. The @Singleton marks let
 * DaggerAppComponent cache each result after the first call.
 */
package com.dorletec.nasa.di.module;

import com.dorletec.nasa.app.App;
import com.dorletec.nasa.model.DataManager;
import com.dorletec.nasa.model.db.RealmHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    RealmHelper provideRealmHelper() {
        return RealmHelper.getInstance();
    }

    @Provides
    @Singleton
    DataManager provideDataManager() {
        return new DataManager();
    }
}
