/*
 * Declares the singleton application component built from AppModule and HttpModule. Its four
 * methods expose the App, DataManager, RetrofitHelper1 and RealmHelper to dependent components
 * such as ActivityComponent.
 */
package com.dorletec.nasa.di.component;

import com.dorletec.nasa.app.App;
import com.dorletec.nasa.di.module.AppModule;
import com.dorletec.nasa.di.module.HttpModule;
import com.dorletec.nasa.model.DataManager;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.model.http.RetrofitHelper1;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {
    App getContext();

    DataManager getDataManager();

    RetrofitHelper1 retrofitHelper();

    RealmHelper realmHelper();
}
