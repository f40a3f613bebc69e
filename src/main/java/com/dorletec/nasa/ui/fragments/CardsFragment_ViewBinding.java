/*
 * Binds the three CardsFragment view fields to views found by id in the given root view and clears
 * them again in unbind. Each lookup throws if the view is absent or of another type.
 */
package com.dorletec.nasa.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorletec.nasa.R;
import com.dorletec.nasa.widget.SwipeViewPager;
import com.dorletec.nasa.widget.theme.ColorTextView;

public class CardsFragment_ViewBinding<T extends CardsFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how repeated unbinding is detected.
   */
  protected T target;

  @UiThread
  public CardsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", ColorTextView.class);
    target.mViewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mViewpagertab'", SmartTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", SwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleName = null;
    target.mViewpagertab = null;
    target.mViewpager = null;

    this.target = null;
  }
}
