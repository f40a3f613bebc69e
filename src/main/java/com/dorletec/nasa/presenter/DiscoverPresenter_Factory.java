/*
 * Dagger factory for DiscoverPresenter: get() constructs a new presenter each time and then lets
 * the members injector fill its injected members.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final MembersInjector<DiscoverPresenter> membersInjector;

  public DiscoverPresenter_Factory(MembersInjector<DiscoverPresenter> membersInjector) {
    // Checked up front so get() can call the injector without a null test.
    if (membersInjector == null) {
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public DiscoverPresenter get() {
    DiscoverPresenter instance = new DiscoverPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DiscoverPresenter> create(MembersInjector<DiscoverPresenter> membersInjector) {
    return new DiscoverPresenter_Factory(membersInjector);
  }
}
