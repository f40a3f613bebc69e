/*
 * Dagger factory for the DataManager binding: every get calls AppModule.provideDataManager, which
 * makes a new instance, so sharing comes only from the ScopedProvider that DaggerAppComponent
 * wraps around it. A null module or result throws NullPointerException.
 */
package com.dorletec.nasa.di.module;

import com.dorletec.nasa.model.DataManager;

import dagger.internal.Factory;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  public AppModule_ProvideDataManagerFactory(AppModule module) {
    if (module == null) {
      throw new NullPointerException("module");
    }
    this.module = module;
  }

  @Override
  public DataManager get() {
    DataManager provided = module.provideDataManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataManager> create(AppModule module) {
    return new AppModule_ProvideDataManagerFactory(module);
  }
}
