/*
 * Dagger factory for WelcomePresenter: each get() builds a new presenter and passes it through the
 * members injector before returning it.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> membersInjector;

  public WelcomePresenter_Factory(MembersInjector<WelcomePresenter> membersInjector) {
    if (membersInjector == null) {
      // Rejecting null at construction keeps get() free of null checks.
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public WelcomePresenter get() {
    WelcomePresenter instance = new WelcomePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WelcomePresenter> create(MembersInjector<WelcomePresenter> membersInjector) {
    return new WelcomePresenter_Factory(membersInjector);
  }
}
