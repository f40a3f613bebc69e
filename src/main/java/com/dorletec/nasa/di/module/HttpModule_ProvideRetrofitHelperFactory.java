/*
 * Dagger factory for the RetrofitHelper1 binding: the constructor rejects a null module, and get
 * calls HttpModule.provideRetrofitHelper every time, so each call yields a new object unless
 * wrapped in a ScopedProvider, as DaggerAppComponent does.
 */
package com.dorletec.nasa.di.module;

import com.dorletec.nasa.model.http.RetrofitHelper1;

import dagger.internal.Factory;

public final class HttpModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper1> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitHelperFactory(HttpModule module) {
    if (module == null) {
      throw new NullPointerException("module");
    }
    this.module = module;
  }

  @Override
  public RetrofitHelper1 get() {
    RetrofitHelper1 provided = module.provideRetrofitHelper();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RetrofitHelper1> create(HttpModule module) {
    return new HttpModule_ProvideRetrofitHelperFactory(module);
  }
}
