/*
 * Assigns WordCollectionActivity's clear button, back button, title and index layout from the root
 * view, and routes clicks on both buttons to the activity's onClick(View). unbind clears the four
 * fields, removes both click listeners and drops the target, throwing if called twice.
 */
package com.dorletec.nasa.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorletec.nasa.R;
import com.dorletec.nasa.widget.theme.ColorTextView;

import me.yokeyword.indexablerv.IndexableLayout;

public class WordCollectionActivity_ViewBinding<T extends WordCollectionActivity> implements Unbinder {
  protected T target;

  private View collectClearView;

  private View backView;

  @UiThread
  public WordCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_collect_clear, "field 'rlCollectClear' and method 'onClick'");
    target.rlCollectClear = Utils.castView(view, R.id.rl_collect_clear, "field 'rlCollectClear'", RelativeLayout.class);
    collectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can tell the buttons apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views only get fields; they have no click handling.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", ColorTextView.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCollectClear = null;
    target.rlBack = null;
    target.titleName = null;
    target.indexableLayout = null;

    // Each listener holds the target activity, so both are removed before the references are
    // dropped.
    collectClearView.setOnClickListener(null);
    collectClearView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
