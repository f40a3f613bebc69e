/*
 * Dagger factory that builds a new ClassificationPresenter on every get() and then passes it to
 * the members injector. Each request therefore gets its own instance with its injected members
 * filled in after construction.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClassificationPresenter_Factory implements Factory<ClassificationPresenter> {
  private final MembersInjector<ClassificationPresenter> membersInjector;

  public ClassificationPresenter_Factory(MembersInjector<ClassificationPresenter> membersInjector) {
    // Rejecting null here makes a missing injector fail when the factory is made, not on the first
    // get().
    if (membersInjector == null) {
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public ClassificationPresenter get() {
    ClassificationPresenter instance = new ClassificationPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClassificationPresenter> create(MembersInjector<ClassificationPresenter> membersInjector) {
    return new ClassificationPresenter_Factory(membersInjector);
  }
}
