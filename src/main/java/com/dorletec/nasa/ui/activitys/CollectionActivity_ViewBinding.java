/*
 * Connects CollectionActivity's fields to views found by id in a source view and sends clicks on
 * both rl_collect_clear and rl_back to the same target onClick through debouncing listeners;
 * unbind clears the fields and listeners and throws if called again.
 */
package com.dorletec.nasa.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorletec.nasa.R;
import com.dorletec.nasa.widget.theme.ColorTextView;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View rlCollectClearView;

  private View rlBackView;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so the layout has to contain every
    // view bound here.
    view = Utils.findRequiredView(source, R.id.rl_collect_clear, "field 'rlCollectClear' and method 'onClick'");
    target.rlCollectClear = Utils.castView(view, R.id.rl_collect_clear, "field 'rlCollectClear'", RelativeLayout.class);
    rlCollectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view, so the target has to tell rl_collect_clear from
        // rl_back by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", ColorTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCollectClear = null;
    target.rlBack = null;
    target.titleName = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' captured target, so the views no longer
    // keep the activity reachable.
    rlCollectClearView.setOnClickListener(null);
    rlCollectClearView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
