/*
 * Dagger factory for SentenceCollectionPresenter: each get() builds a new presenter with the
 * no-arg constructor and then lets the members injector fill its injected members, so no two
 * requests share an instance.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SentenceCollectionPresenter_Factory implements Factory<SentenceCollectionPresenter> {
  private final MembersInjector<SentenceCollectionPresenter> membersInjector;

  public SentenceCollectionPresenter_Factory(MembersInjector<SentenceCollectionPresenter> membersInjector) {
    // Rejecting a null injector here means get() never has to check it.
    if (membersInjector == null) {
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public SentenceCollectionPresenter get() {
    SentenceCollectionPresenter instance = new SentenceCollectionPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SentenceCollectionPresenter> create(MembersInjector<SentenceCollectionPresenter> membersInjector) {
    return new SentenceCollectionPresenter_Factory(membersInjector);
  }
}
