/*
 * Fills the presenter field of a BaseMvpFragment. injectMembers rejects a null instance with
 * NullPointerException, runs the BaseFragment-level injector first, then stores a presenter taken
 * from the provider. The static create method is the factory used when wiring components. Each
 * injection calls the provider's get again, so an unscoped provider yields a new presenter for
 * every fragment injected.
 */
package com.dorletec.nasa.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMvpFragment<T>> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector, Provider<T> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(
      MembersInjector<BaseFragment> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
