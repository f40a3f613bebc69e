/*
 * Connects HistoryActivity's fields to views found by id in a source view, with rl_collect_clear
 * and rl_back both forwarding clicks to one target onClick through debouncing listeners; unbind
 * reverses the binding and throws on a second call.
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

public class HistoryActivity_ViewBinding<T extends HistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can reach these views again and clear their click listeners.
   */
  private View rlCollectClearView;

  private View rlBackView;

  @UiThread
  public HistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, and castView throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_collect_clear, "field 'rlCollectClear' and method 'onClick'");
    target.rlCollectClear = Utils.castView(view, R.id.rl_collect_clear, "field 'rlCollectClear'", RelativeLayout.class);
    rlCollectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick with the clicked view, so the target branches on
        // the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Debouncing drops a second tap that comes before the first one's reset, so a double tap
    // triggers one action.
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
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCollectClear = null;
    target.rlBack = null;
    target.titleName = null;
    target.mRecyclerView = null;

    // Clearing the listeners releases the captured target reference held by each anonymous
    // listener.
    rlCollectClearView.setOnClickListener(null);
    rlCollectClearView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
