/*
 * Butter Knife binding for ZuowenCollectionActivity. The constructor finds the four annotated
 * views in source, assigns them to the activity's fields and routes clicks on the clear and back
 * views to the activity's onClick. unbind reverses all of this and may succeed only once: a second
 * call finds target null and throws IllegalStateException.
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

public class ZuowenCollectionActivity_ViewBinding<T extends ZuowenCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can remove the listeners from the same instances.
   */
  private View view2131231024;

  private View view2131231021;

  @UiThread
  public ZuowenCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.rl_collect_clear, "field 'rlCollectClear' and method 'onClick'");
    target.rlCollectClear = Utils.castView(view, R.id.rl_collect_clear, "field 'rlCollectClear'", RelativeLayout.class);
    view2131231024 = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been
    // dispatched, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131231021 = view;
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
    // A null target is how the binding records that it was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCollectClear = null;
    target.rlBack = null;
    target.titleName = null;
    target.mRecyclerView = null;

    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;

    this.target = null;
  }
}
