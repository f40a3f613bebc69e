/*
 * Dagger component for the app-wide graph: the Builder collects AppModule and HttpModule, and
 * initialize wraps each module's provider factory in a ScopedProvider, so each getter returns the
 * same instance on every call after the first. App supplies the builder arguments once in
 * Application.onCreate.
 */
package com.dorletec.nasa.di.component;

import com.dorletec.nasa.app.App;
import com.dorletec.nasa.di.module.AppModule;
import com.dorletec.nasa.di.module.AppModule_ProvideApplicationContextFactory;
import com.dorletec.nasa.di.module.AppModule_ProvideDataManagerFactory;
import com.dorletec.nasa.di.module.AppModule_ProvideRealmHelperFactory;
import com.dorletec.nasa.di.module.HttpModule;
import com.dorletec.nasa.di.module.HttpModule_ProvideRetrofitHelperFactory;
import com.dorletec.nasa.model.DataManager;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.model.http.RetrofitHelper1;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Dagger implementation of AppComponent: every binding is a singleton, made on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One cached provider per singleton binding; all four are assigned in initialize and not changed
   * afterwards.
   */
  private Provider<App> provideApplicationContextProvider;
  private Provider<DataManager> provideDataManagerProvider;
  private Provider<RetrofitHelper1> provideRetrofitHelperProvider;
  private Provider<RealmHelper> provideRealmHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider calls the wrapped factory at most once and keeps its result; the factory
    // throws NullPointerException if the module method returns null.
    this.provideApplicationContextProvider = ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideDataManagerProvider = ScopedProvider.create(AppModule_ProvideDataManagerFactory.create(builder.appModule));
    this.provideRetrofitHelperProvider = ScopedProvider.create(HttpModule_ProvideRetrofitHelperFactory.create(builder.httpModule));
    this.provideRealmHelperProvider = ScopedProvider.create(AppModule_ProvideRealmHelperFactory.create(builder.appModule));
  }

  @Override
  public App getContext() {
    // Returns the App instance passed to AppModule, not a new one.
    return provideApplicationContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    // The first call creates the DataManager through AppModule; later calls return that same
    // object.
    return provideDataManagerProvider.get();
  }

  @Override
  public RetrofitHelper1 retrofitHelper() {
    // Created by HttpModule on the first call and reused afterwards.
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public RealmHelper realmHelper() {
    // Holds whatever RealmHelper.getInstance returned on the first call.
    return provideRealmHelperProvider.get();
  }

  /**
   * appModule is required (build() fails with IllegalStateException without it); httpModule has a
   * no-argument constructor, so build() makes one when none was set. Null setter arguments fail
   * with NullPointerException.
   */
  public static final class Builder {
    private AppModule appModule;
    private HttpModule httpModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      // The builder is read once by initialize; later changes to it do not affect the built
      // component.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
