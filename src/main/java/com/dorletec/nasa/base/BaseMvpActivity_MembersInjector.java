/*
 * Fills the presenter field of a BaseMvpActivity. injectMembers rejects a null instance with
 * NullPointerException, runs the BaseActivity-level injector first, then stores a presenter taken
 * from the provider. The static create method is the factory used when wiring components. Each
 * injection calls the provider's get again, so an unscoped provider yields a new presenter for
 * every activity injected.
 */
package com.dorletec.nasa.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMvpActivity<T>> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpActivity<T>> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
