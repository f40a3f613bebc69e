/*
 * Dagger factory that makes a new CollectionPresenter on each get() and runs the members injector
 * on it before returning. Each request therefore gets a separate instance, and so a separate type
 * field.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final MembersInjector<CollectionPresenter> membersInjector;

  public CollectionPresenter_Factory(MembersInjector<CollectionPresenter> membersInjector) {
    // A null injector is rejected at construction, so the failure shows up before any presenter is
    // requested.
    if (membersInjector == null) {
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public CollectionPresenter get() {
    CollectionPresenter instance = new CollectionPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CollectionPresenter> create(MembersInjector<CollectionPresenter> membersInjector) {
    return new CollectionPresenter_Factory(membersInjector);
  }
}
