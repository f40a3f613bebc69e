/*
 * Dagger factory for the RealmHelper binding: get forwards to AppModule.provideRealmHelper on each
 * call and throws NullPointerException if RealmHelper.getInstance gave null. The constructor
 * rejects a null module the same way, so that failure shows while the component is being built.
 */
package com.dorletec.nasa.di.module;

import com.dorletec.nasa.model.db.RealmHelper;

import dagger.internal.Factory;

public final class AppModule_ProvideRealmHelperFactory implements Factory<RealmHelper> {
  private final AppModule module;

  public AppModule_ProvideRealmHelperFactory(AppModule module) {
    if (module == null) {
      throw new NullPointerException("module");
    }
    this.module = module;
  }

  @Override
  public RealmHelper get() {
    RealmHelper provided = module.provideRealmHelper();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RealmHelper> create(AppModule module) {
    return new AppModule_ProvideRealmHelperFactory(module);
  }
}
