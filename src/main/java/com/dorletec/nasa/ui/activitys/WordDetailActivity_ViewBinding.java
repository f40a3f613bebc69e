/*
 * Connects WordDetailActivity's view fields and its back-button click to the views of an inflated
 * layout, and undoes this on unbind. The constructor finds each id in source through ButterKnife's
 * Utils, which fails when a required view is missing, and routes rl_back clicks to target.onClick.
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

public class WordDetailActivity_ViewBinding<T extends WordDetailActivity> implements Unbinder {
  protected T target;

  private View rlBackView;

  @UiThread
  public WordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlCollectClear = Utils.findRequiredViewAsType(source, R.id.rl_collect_clear, "field 'rlCollectClear'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", ColorTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCollectClear = null;
    target.rlBack = null;
    target.titleName = null;
    target.mRecyclerView = null;

    // The listener is cleared and the view reference dropped, so the binding holds no view after
    // unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
