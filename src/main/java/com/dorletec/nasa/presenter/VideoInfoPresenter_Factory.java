/*
 * Dagger factory for VideoInfoPresenter: every get() returns a new presenter after the members
 * injector has run on it.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VideoInfoPresenter_Factory implements Factory<VideoInfoPresenter> {
  private final MembersInjector<VideoInfoPresenter> membersInjector;

  public VideoInfoPresenter_Factory(MembersInjector<VideoInfoPresenter> membersInjector) {
    if (membersInjector == null) {
      // Checked once at construction so a missing injector fails early.
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoInfoPresenter get() {
    VideoInfoPresenter instance = new VideoInfoPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoInfoPresenter> create(MembersInjector<VideoInfoPresenter> membersInjector) {
    return new VideoInfoPresenter_Factory(membersInjector);
  }
}
