/*
 * Dagger factory for VideoListPresenter: each get() constructs a new presenter and runs the
 * members injector on it before returning.
 */
package com.dorletec.nasa.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
  private final MembersInjector<VideoListPresenter> membersInjector;

  public VideoListPresenter_Factory(MembersInjector<VideoListPresenter> membersInjector) {
    if (membersInjector == null) {
      // Null is rejected here so the failure appears when the factory is made.
      throw new NullPointerException("membersInjector");
    }
    this.membersInjector = membersInjector;
  }

  @Override
  public VideoListPresenter get() {
    VideoListPresenter instance = new VideoListPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoListPresenter> create(MembersInjector<VideoListPresenter> membersInjector) {
    return new VideoListPresenter_Factory(membersInjector);
  }
}
