/*
 * Builds ZuowenCollectionPresenter instances for Dagger. get() creates each one with the
 * no-argument constructor and then passes it to the members injector, which fills its injected
 * fields, so injection always follows construction.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ZuowenCollectionPresenter_Factory implements Factory<ZuowenCollectionPresenter> {
  private final MembersInjector<ZuowenCollectionPresenter> membersInjector;

  public ZuowenCollectionPresenter_Factory(MembersInjector<ZuowenCollectionPresenter> membersInjector) {
    // A null injector is rejected here, so get() cannot fail on it later.
    if (membersInjector == null) {
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public ZuowenCollectionPresenter get() {
    ZuowenCollectionPresenter instance = new ZuowenCollectionPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ZuowenCollectionPresenter> create(MembersInjector<ZuowenCollectionPresenter> membersInjector) {
    return new ZuowenCollectionPresenter_Factory(membersInjector);
  }
}
