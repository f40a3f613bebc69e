/*
 * Dagger component for fragment injection: initialize builds, per presenter type, a factory that
 * creates a presenter, a BaseMvpFragment injector that writes it into mPresenter, and delegating
 * injectors typed to each concrete fragment. Each inject overload hands the fragment to its
 * injector, so calling inject is what sets a page's presenter before BaseMvpFragment attaches it.
 * The host Activity is cached once per component instance through FragmentModule.
 */
package com.dorletec.nasa.di.component;

import android.app.Activity;

import com.dorletec.nasa.base.BaseFragment;
import com.dorletec.nasa.base.BaseMvpFragment;
import com.dorletec.nasa.base.BaseMvpFragment_MembersInjector;
import com.dorletec.nasa.di.module.FragmentModule;
import com.dorletec.nasa.di.module.FragmentModule_ProvideActivityFactory;
import com.dorletec.nasa.presenter.ClassificationPresenter;
import com.dorletec.nasa.presenter.ClassificationPresenter_Factory;
import com.dorletec.nasa.presenter.DiscoverPresenter;
import com.dorletec.nasa.presenter.DiscoverPresenter_Factory;
import com.dorletec.nasa.presenter.RecommendPresenter;
import com.dorletec.nasa.presenter.RecommendPresenter_Factory;
import com.dorletec.nasa.ui.fragments.Card3Fragment;
import com.dorletec.nasa.ui.fragments.Card4Fragment;
import com.dorletec.nasa.ui.fragments.CardsFragment;
import com.dorletec.nasa.ui.fragments.RecommendFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Dagger implementation of FragmentComponent. Each presenter type has its own chain: a presenter
 * provider, a BaseMvpFragment injector, then per-fragment injectors.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Scoped, so the Activity is looked up from the fragment once and reused for this component.
   */
  private Provider<Activity> provideActivityProvider;
  private Provider<ClassificationPresenter> classificationPresenterProvider;

  /**
   * Injector for fragments whose presenter type is ClassificationPresenter; CardsFragment
   * delegates to it.
   */
  private MembersInjector<BaseMvpFragment<ClassificationPresenter>> baseMvpFragmentMembersInjector;

  private MembersInjector<CardsFragment> cardsFragmentMembersInjector;

  private Provider<RecommendPresenter> recommendPresenterProvider;

  /**
   * The numbered suffixes only tell apart the injectors for RecommendPresenter (1) and
   * DiscoverPresenter (2).
   */
  private MembersInjector<BaseMvpFragment<RecommendPresenter>> baseMvpFragmentMembersInjector1;

  private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

  private Provider<DiscoverPresenter> discoverPresenterProvider;

  private MembersInjector<BaseMvpFragment<DiscoverPresenter>> baseMvpFragmentMembersInjector2;

  private MembersInjector<Card3Fragment> card3FragmentMembersInjector;

  /**
   * Card3Fragment and Card4Fragment share baseMvpFragmentMembersInjector2, so both receive a
   * DiscoverPresenter.
   */
  private MembersInjector<Card4Fragment> card4FragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments stay in dependency order: each line reads only what the lines above assigned.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideActivityProvider = ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Presenters are not scoped: each injection gets a new one.
    this.classificationPresenterProvider = ClassificationPresenter_Factory.create(MembersInjectors.<ClassificationPresenter>noOp());
    // The BaseFragment part gets a no-op injector since nothing in BaseFragment is injected;
    // mPresenter is filled from the provider.
    this.baseMvpFragmentMembersInjector = BaseMvpFragment_MembersInjector.<ClassificationPresenter>create(MembersInjectors.<BaseFragment>noOp(), classificationPresenterProvider);
    // delegatingTo reuses the BaseMvpFragment injector under the CardsFragment type, so injecting
    // a CardsFragment puts a new ClassificationPresenter in mPresenter.
    this.cardsFragmentMembersInjector = MembersInjectors.delegatingTo(baseMvpFragmentMembersInjector);
    // Presenter factories receive no-op members injectors, so a presenter is built by its
    // constructor alone.
    this.recommendPresenterProvider = RecommendPresenter_Factory.create(MembersInjectors.<RecommendPresenter>noOp());
    this.baseMvpFragmentMembersInjector1 = BaseMvpFragment_MembersInjector.<RecommendPresenter>create(MembersInjectors.<BaseFragment>noOp(), recommendPresenterProvider);
    this.recommendFragmentMembersInjector = MembersInjectors.delegatingTo(baseMvpFragmentMembersInjector1);
    this.discoverPresenterProvider = DiscoverPresenter_Factory.create(MembersInjectors.<DiscoverPresenter>noOp());
    this.baseMvpFragmentMembersInjector2 = BaseMvpFragment_MembersInjector.<DiscoverPresenter>create(MembersInjectors.<BaseFragment>noOp(), discoverPresenterProvider);
    this.card3FragmentMembersInjector = MembersInjectors.delegatingTo(baseMvpFragmentMembersInjector2);
    // Same injector as Card3Fragment; each call still asks the provider, so the two pages never
    // share a presenter.
    this.card4FragmentMembersInjector = MembersInjectors.delegatingTo(baseMvpFragmentMembersInjector2);
  }

  @Override
  public Activity getActivity() {
    // The first call reads fragment.getActivity through FragmentModule and fails with
    // NullPointerException if the fragment is not attached yet.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(CardsFragment cardsFragment) {
    // Meant to be called from the page's initInject, which BaseFragment runs before
    // attachPresenter; calling it later leaves mPresenter null at attach time.
    cardsFragmentMembersInjector.injectMembers(cardsFragment);
  }

  @Override
  public void inject(RecommendFragment recommendFragment) {
    // Injecting twice replaces mPresenter with another new RecommendPresenter.
    recommendFragmentMembersInjector.injectMembers(recommendFragment);
  }

  @Override
  public void inject(Card3Fragment card3Fragment) {
    card3FragmentMembersInjector.injectMembers(card3Fragment);
  }

  @Override
  public void inject(Card4Fragment card4Fragment) {
    card4FragmentMembersInjector.injectMembers(card4Fragment);
  }

  /**
   * Both values are required: a null setter argument fails with NullPointerException, a missing
   * one fails build() with IllegalStateException.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;
    private AppComponent appComponent;

    private Builder() {
    }

    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
