/*
 * Dagger factory for RecommendPresenter: every get() creates a new presenter and runs the members
 * injector on it before returning it.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> membersInjector;

  public RecommendPresenter_Factory(MembersInjector<RecommendPresenter> membersInjector) {
    // Rejecting null here moves the failure from the first get() to factory creation.
    if (membersInjector == null) {
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public RecommendPresenter get() {
    RecommendPresenter instance = new RecommendPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RecommendPresenter> create(MembersInjector<RecommendPresenter> membersInjector) {
    return new RecommendPresenter_Factory(membersInjector);
  }
}
