/*
 * Dagger factory that creates a new SearchVideoListPresenter per get() and then runs the members
 * injector on it. Each request gets its own presenter, with its own main-thread Handler.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchVideoListPresenter_Factory implements Factory<SearchVideoListPresenter> {
  private final MembersInjector<SearchVideoListPresenter> membersInjector;

  public SearchVideoListPresenter_Factory(MembersInjector<SearchVideoListPresenter> membersInjector) {
    // A null injector fails here, at factory creation, instead of on the first get().
    if (membersInjector == null) {
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchVideoListPresenter get() {
    SearchVideoListPresenter instance = new SearchVideoListPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchVideoListPresenter> create(MembersInjector<SearchVideoListPresenter> membersInjector) {
    return new SearchVideoListPresenter_Factory(membersInjector);
  }
}
