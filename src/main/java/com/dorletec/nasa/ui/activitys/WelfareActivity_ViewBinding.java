/*
 * Assigns WelfareActivity's title text and recycler views from the root view and wires the back
 * area's click to the activity's onClick(); unbind clears the fields, detaches the listener and
 * drops the target.
 */
package com.dorletec.nasa.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorletec.nasa.R;
import com.dorletec.nasa.widget.theme.ColorTextView;

public class WelfareActivity_ViewBinding<T extends WelfareActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is kept only so unbind can remove its click listener.
   */
  private View rlBackView;

  @UiThread
  public WelfareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", ColorTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // The debouncing listener ignores rapid repeat clicks and calls the no-argument onClick on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleName = null;
    target.mRecyclerView = null;

    // Removing the listener releases its reference to the target activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
