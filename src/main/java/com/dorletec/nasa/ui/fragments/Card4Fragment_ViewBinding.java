/*
 * Butter Knife binding for Card4Fragment: the constructor finds the required list view in the
 * inflated layout and stores it in the fragment. unbind clears that field so the fragment stops
 * holding the view.
 */
package com.dorletec.nasa.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorletec.nasa.R;

/**
 * Binds the list view of the tab page and clears it on unbind.
 */
public class Card4Fragment_ViewBinding<T extends Card4Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Card4Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
