/*
 * Application subclass that, in onCreate, stores itself and builds the app-wide Dagger component
 * from an AppModule wrapping this instance and a new HttpModule. Both are held in static fields,
 * so the getters return null until onCreate has run.
 */
package com.dorletec.nasa.app;

import android.app.Application;

import com.dorletec.nasa.di.component.AppComponent;
import com.dorletec.nasa.di.component.DaggerAppComponent;
import com.dorletec.nasa.di.module.AppModule;
import com.dorletec.nasa.di.module.HttpModule;

/**
 * The application: keeps itself and the app-wide Dagger graph for the screens.
 */
public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
    }
}
