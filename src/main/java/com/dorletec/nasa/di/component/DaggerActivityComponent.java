/*
 * Builds and holds the activity-scoped Dagger object graph. For each activity type it chains a
 * presenter provider into member injectors, so that one inject call fills that activity's
 * presenter field. Construction runs through Builder, whose build checks that both an
 * ActivityModule and an AppComponent were set. The constructor then calls initialize, which wires
 * every provider and injector once. After that, each inject method simply hands the activity to
 * its prepared injector, and getActivity reads the single cached Activity from the module's scoped
 * provider. Presenter providers are unscoped, so each injection creates a fresh presenter.
 */
package com.dorletec.nasa.di.component;

import android.app.Activity;

import com.dorletec.nasa.base.BaseActivity;
import com.dorletec.nasa.base.BaseMvpActivity;
import com.dorletec.nasa.base.BaseMvpActivity_MembersInjector;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.di.module.ActivityModule;
import com.dorletec.nasa.di.module.ActivityModule_ProvideActivityFactory;
import com.dorletec.nasa.presenter.CollectionPresenter;
import com.dorletec.nasa.presenter.CollectionPresenter_Factory;
import com.dorletec.nasa.presenter.SearchVideoListPresenter;
import com.dorletec.nasa.presenter.SearchVideoListPresenter_Factory;
import com.dorletec.nasa.presenter.SentenceCollectionPresenter;
import com.dorletec.nasa.presenter.SentenceCollectionPresenter_Factory;
import com.dorletec.nasa.presenter.VideoInfoPresenter;
import com.dorletec.nasa.presenter.VideoInfoPresenter_Factory;
import com.dorletec.nasa.presenter.VideoListPresenter;
import com.dorletec.nasa.presenter.VideoListPresenter_Factory;
import com.dorletec.nasa.presenter.WelcomePresenter;
import com.dorletec.nasa.presenter.WelcomePresenter_Factory;
import com.dorletec.nasa.presenter.WelfarePresenter;
import com.dorletec.nasa.presenter.WelfarePresenter_Factory;
import com.dorletec.nasa.presenter.ZuowenCollectionPresenter;
import com.dorletec.nasa.presenter.ZuowenCollectionPresenter_Factory;
import com.dorletec.nasa.ui.activitys.CollectionActivity;
import com.dorletec.nasa.ui.activitys.HistoryActivity;
import com.dorletec.nasa.ui.activitys.PhotoInfoActivity;
import com.dorletec.nasa.ui.activitys.PinlunActivity;
import com.dorletec.nasa.ui.activitys.SearchActivity;
import com.dorletec.nasa.ui.activitys.SentenceCollectionActivity;
import com.dorletec.nasa.ui.activitys.VideoInfoActivity;
import com.dorletec.nasa.ui.activitys.VideoListActivity;
import com.dorletec.nasa.ui.activitys.WelcomeActivity;
import com.dorletec.nasa.ui.activitys.WelfareActivity;
import com.dorletec.nasa.ui.activitys.ZuowenCollectionActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in ScopedProvider, so the module's provide method runs on the first get, and that same
   * Activity is returned afterwards for the life of this component.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Unscoped factory: every get builds a new VideoInfoPresenter, so each activity injected through
   * this chain gets its own instance.
   */
  private Provider<VideoInfoPresenter> videoInfoPresenterProvider;
  
  /**
   * Sets mPresenter from videoInfoPresenterProvider. Its BaseActivity step is a no-op, so nothing
   * else is injected at that level.
   */
  private MembersInjector<BaseMvpActivity<VideoInfoPresenter>> baseMvpActivityMembersInjector;
  
  /**
   * Delegates straight to the BaseMvpActivity injector; the SwipeBackActivity level adds no
   * injected fields of its own here.
   */
  private MembersInjector<SwipeBackActivity<VideoInfoPresenter>>
      swipeBackActivityMembersInjector;
  
  /**
   * PhotoInfoActivity, VideoInfoActivity and PinlunActivity all reuse the VideoInfoPresenter
   * chain, so each of them receives a VideoInfoPresenter.
   */
  private MembersInjector<PhotoInfoActivity> photoInfoActivityMembersInjector;
  
  private MembersInjector<VideoInfoActivity> videoInfoActivityMembersInjector;
  
  private MembersInjector<PinlunActivity> pinlunActivityMembersInjector;
  
  /**
   * The Welcome chain has no SwipeBackActivity level: the WelcomeActivity injector delegates
   * directly to baseMvpActivityMembersInjector1.
   */
  private Provider<WelcomePresenter> welcomePresenterProvider;
  
  private MembersInjector<BaseMvpActivity<WelcomePresenter>> baseMvpActivityMembersInjector1;
  
  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;
  
  /**
   * Feeds both CollectionActivity and HistoryActivity, because the History injector delegates to
   * swipeBackActivityMembersInjector1.
   */
  private Provider<CollectionPresenter> collectionPresenterProvider;
  
  private MembersInjector<BaseMvpActivity<CollectionPresenter>> baseMvpActivityMembersInjector2;
  
  private MembersInjector<SwipeBackActivity<CollectionPresenter>>
      swipeBackActivityMembersInjector1;
  
  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;
  
  private Provider<ZuowenCollectionPresenter> zuowenCollectionPresenterProvider;
  
  private MembersInjector<BaseMvpActivity<ZuowenCollectionPresenter>>
      baseMvpActivityMembersInjector3;
  
  private MembersInjector<SwipeBackActivity<ZuowenCollectionPresenter>>
      swipeBackActivityMembersInjector2;
  
  private MembersInjector<ZuowenCollectionActivity> zuowenCollectionActivityMembersInjector;
  
  private Provider<SentenceCollectionPresenter> sentenceCollectionPresenterProvider;
  
  private MembersInjector<BaseMvpActivity<SentenceCollectionPresenter>>
      baseMvpActivityMembersInjector4;
  
  private MembersInjector<SwipeBackActivity<SentenceCollectionPresenter>>
      swipeBackActivityMembersInjector3;
  
  private MembersInjector<SentenceCollectionActivity> sentenceCollectionActivityMembersInjector;
  
  /**
   * Has no presenter chain of its own. It reuses the CollectionPresenter SwipeBackActivity
   * injector, so HistoryActivity receives a CollectionPresenter.
   */
  private MembersInjector<HistoryActivity> historyActivityMembersInjector;
  
  private Provider<SearchVideoListPresenter> searchVideoListPresenterProvider;
  
  private MembersInjector<BaseMvpActivity<SearchVideoListPresenter>>
      baseMvpActivityMembersInjector5;
  
  private MembersInjector<SwipeBackActivity<SearchVideoListPresenter>>
      swipeBackActivityMembersInjector4;
  
  private MembersInjector<SearchActivity> searchActivityMembersInjector;
  
  private Provider<VideoListPresenter> videoListPresenterProvider;
  
  private MembersInjector<BaseMvpActivity<VideoListPresenter>> baseMvpActivityMembersInjector6;
  
  private MembersInjector<SwipeBackActivity<VideoListPresenter>>
      swipeBackActivityMembersInjector5;
  
  private MembersInjector<VideoListActivity> videoListActivityMembersInjector;
  
  private Provider<WelfarePresenter> welfarePresenterProvider;
  
  private MembersInjector<BaseMvpActivity<WelfarePresenter>> baseMvpActivityMembersInjector7;
  
  private MembersInjector<SwipeBackActivity<WelfarePresenter>>
      swipeBackActivityMembersInjector6;
  
  private MembersInjector<WelfareActivity> welfareActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are set.
   */
  private DaggerActivityComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no dependencies set.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each presenter provider is created before the BaseMvpActivity injector
   * that captures it, and each injector is created before those that delegate to it. The fields
   * are read at the moment of assignment, so a reordering would capture null. The unchecked
   * warning comes from delegatingTo reusing one injector under a different type.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.provideActivityProvider = ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The presenter gets no field injection after the factory constructs it, because its members
    // injector is a no-op.
    this.videoInfoPresenterProvider = VideoInfoPresenter_Factory.create(MembersInjectors.<VideoInfoPresenter>noOp());
    // The BaseActivity supertype injector is a no-op, so this injector's only effect is assigning
    // mPresenter.
    this.baseMvpActivityMembersInjector = BaseMvpActivity_MembersInjector.<VideoInfoPresenter>create(MembersInjectors.<BaseActivity>noOp(), videoInfoPresenterProvider);
    this.swipeBackActivityMembersInjector = MembersInjectors.<SwipeBackActivity<VideoInfoPresenter>>delegatingTo(baseMvpActivityMembersInjector);
    // The same delegate backs all three activities, so they share one wiring path but still get
    // separate presenters, since the provider is unscoped.
    this.photoInfoActivityMembersInjector = MembersInjectors.delegatingTo(swipeBackActivityMembersInjector);
    this.videoInfoActivityMembersInjector = MembersInjectors.delegatingTo(swipeBackActivityMembersInjector);
    this.pinlunActivityMembersInjector = MembersInjectors.delegatingTo(swipeBackActivityMembersInjector);
    this.welcomePresenterProvider = WelcomePresenter_Factory.create(MembersInjectors.<WelcomePresenter>noOp());
    this.baseMvpActivityMembersInjector1 = BaseMvpActivity_MembersInjector.<WelcomePresenter>create(MembersInjectors.<BaseActivity>noOp(), welcomePresenterProvider);
    // Goes straight to the BaseMvpActivity level; there is no SwipeBackActivity step for
    // WelcomeActivity.
    this.welcomeActivityMembersInjector = MembersInjectors.delegatingTo(baseMvpActivityMembersInjector1);
    this.collectionPresenterProvider = CollectionPresenter_Factory.create(MembersInjectors.<CollectionPresenter>noOp());
    this.baseMvpActivityMembersInjector2 = BaseMvpActivity_MembersInjector.<CollectionPresenter>create(MembersInjectors.<BaseActivity>noOp(), collectionPresenterProvider);
    this.swipeBackActivityMembersInjector1 = MembersInjectors.<SwipeBackActivity<CollectionPresenter>>delegatingTo(baseMvpActivityMembersInjector2);
    this.collectionActivityMembersInjector = MembersInjectors.delegatingTo(swipeBackActivityMembersInjector1);
    this.zuowenCollectionPresenterProvider = ZuowenCollectionPresenter_Factory.create(MembersInjectors.<ZuowenCollectionPresenter>noOp());
    this.baseMvpActivityMembersInjector3 = BaseMvpActivity_MembersInjector.<ZuowenCollectionPresenter>create(MembersInjectors.<BaseActivity>noOp(), zuowenCollectionPresenterProvider);
    this.swipeBackActivityMembersInjector2 = MembersInjectors.<SwipeBackActivity<ZuowenCollectionPresenter>>delegatingTo(baseMvpActivityMembersInjector3);
    this.zuowenCollectionActivityMembersInjector = MembersInjectors.delegatingTo(swipeBackActivityMembersInjector2);
    this.sentenceCollectionPresenterProvider = SentenceCollectionPresenter_Factory.create(MembersInjectors.<SentenceCollectionPresenter>noOp());
    this.baseMvpActivityMembersInjector4 = BaseMvpActivity_MembersInjector.<SentenceCollectionPresenter>create(MembersInjectors.<BaseActivity>noOp(), sentenceCollectionPresenterProvider);
    this.swipeBackActivityMembersInjector3 = MembersInjectors.<SwipeBackActivity<SentenceCollectionPresenter>>delegatingTo(baseMvpActivityMembersInjector4);
    this.sentenceCollectionActivityMembersInjector = MembersInjectors.delegatingTo(swipeBackActivityMembersInjector3);
    // HistoryActivity is wired to the CollectionPresenter chain built above, not to a chain of its
    // own.
    this.historyActivityMembersInjector = MembersInjectors.delegatingTo(swipeBackActivityMembersInjector1);
    this.searchVideoListPresenterProvider = SearchVideoListPresenter_Factory.create(MembersInjectors.<SearchVideoListPresenter>noOp());
    this.baseMvpActivityMembersInjector5 = BaseMvpActivity_MembersInjector.<SearchVideoListPresenter>create(MembersInjectors.<BaseActivity>noOp(), searchVideoListPresenterProvider);
    this.swipeBackActivityMembersInjector4 = MembersInjectors.<SwipeBackActivity<SearchVideoListPresenter>>delegatingTo(baseMvpActivityMembersInjector5);
    this.searchActivityMembersInjector = MembersInjectors.delegatingTo(swipeBackActivityMembersInjector4);
    this.videoListPresenterProvider = VideoListPresenter_Factory.create(MembersInjectors.<VideoListPresenter>noOp());
    this.baseMvpActivityMembersInjector6 = BaseMvpActivity_MembersInjector.<VideoListPresenter>create(MembersInjectors.<BaseActivity>noOp(), videoListPresenterProvider);
    this.swipeBackActivityMembersInjector5 = MembersInjectors.<SwipeBackActivity<VideoListPresenter>>delegatingTo(baseMvpActivityMembersInjector6);
    this.videoListActivityMembersInjector = MembersInjectors.delegatingTo(swipeBackActivityMembersInjector5);
    this.welfarePresenterProvider = WelfarePresenter_Factory.create(MembersInjectors.<WelfarePresenter>noOp());
    this.baseMvpActivityMembersInjector7 = BaseMvpActivity_MembersInjector.<WelfarePresenter>create(MembersInjectors.<BaseActivity>noOp(), welfarePresenterProvider);
    this.swipeBackActivityMembersInjector6 = MembersInjectors.<SwipeBackActivity<WelfarePresenter>>delegatingTo(baseMvpActivityMembersInjector7);
    this.welfareActivityMembersInjector = MembersInjectors.delegatingTo(swipeBackActivityMembersInjector6);
  }

  @Override
  public Activity getActivity() {  
    // Returns the same Activity on every call because the provider is scoped; the module's provide
    // method runs only on the first call.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(PhotoInfoActivity mActivity) {  
    // Delegation passes the instance through unchanged to BaseMvpActivity_MembersInjector, so
    // passing null throws NullPointerException there.
    photoInfoActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(VideoInfoActivity mActivity) {  
    videoInfoActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(PinlunActivity mActivity) {  
    pinlunActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(WelcomeActivity mActivity) {  
    // Goes straight to the BaseMvpActivity injector, so WelcomeActivity gets a new
    // WelcomePresenter in mPresenter.
    welcomeActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(CollectionActivity mActivity) {  
    collectionActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(ZuowenCollectionActivity mActivity) {  
    zuowenCollectionActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(SentenceCollectionActivity mActivity) {  
    sentenceCollectionActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(HistoryActivity mActivity) {  
    // Injects a freshly built CollectionPresenter rather than a presenter type named after this
    // activity.
    historyActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(SearchActivity mActivity) {  
    searchActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(VideoListActivity mActivity) {  
    videoListActivityMembersInjector.injectMembers(mActivity);
  }

  @Override
  public void inject(WelfareActivity mActivity) {  
    welfareActivityMembersInjector.injectMembers(mActivity);
  }

  /**
   * Collects the two required dependencies. The setters reject null immediately, and build rejects
   * any dependency that was never set, so a half-configured component cannot be constructed.
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private AppComponent appComponent;
  
    /**
     * Private; obtain a Builder through DaggerActivityComponent.builder().
     */
    private Builder() {  
    }
  
    /**
     * Checks activityModule before appComponent and throws IllegalStateException naming the first
     * one missing. Calling build twice yields two independent components, each with its own scoped
     * Activity provider.
     */
    public ActivityComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }
  
    /**
     * Throws NullPointerException on null and returns this for chaining; a second call replaces
     * the module set earlier.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }
  
    /**
     * Throws NullPointerException on null and returns this for chaining; a second call replaces
     * the component set earlier.
     */
    public Builder appComponent(AppComponent appComponent) {  
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
