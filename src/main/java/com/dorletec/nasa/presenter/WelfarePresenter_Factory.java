/*
 * Dagger factory that makes a new WelfarePresenter for every get() and runs the members injector
 * on it. Each request starts with its own page counter at 1.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WelfarePresenter_Factory implements Factory<WelfarePresenter> {
  private final MembersInjector<WelfarePresenter> membersInjector;

  public WelfarePresenter_Factory(MembersInjector<WelfarePresenter> membersInjector) {
    // Rejecting null up front makes a missing injector fail before any presenter is built.
    if (membersInjector == null) {
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public WelfarePresenter get() {
    WelfarePresenter instance = new WelfarePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WelfarePresenter> create(MembersInjector<WelfarePresenter> membersInjector) {
    return new WelfarePresenter_Factory(membersInjector);
  }
}
