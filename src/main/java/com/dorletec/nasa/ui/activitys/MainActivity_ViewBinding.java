/*
 * Fills MainActivity's tab strip and pager fields from the inflated layout. On unbind it sets
 * them, and its own target, back to null, so a second unbind throws IllegalStateException.
 */
package com.dorletec.nasa.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorletec.nasa.R;
import com.dorletec.nasa.widget.SwipeViewPager;

/**
 * Looks up the tab strip and the pager in the inflated layout and clears them on unbind.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or its view has a different type.
    target.mViewpagertab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'mViewpagertab'", SmartTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", SwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewpagertab = null;
    target.mViewpager = null;

    this.target = null;
  }
}
