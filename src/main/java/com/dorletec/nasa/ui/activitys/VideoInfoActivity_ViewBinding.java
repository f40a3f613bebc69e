/*
 * Binds VideoInfoActivity's annotated view fields to views in the inflated layout and wires the
 * collect area to onClick and the back area to back. The constructor does every lookup, and unbind
 * clears each field it set and both click listeners, throwing if called a second time.
 */
package com.dorletec.nasa.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorletec.nasa.R;
import com.dorletec.nasa.widget.DropdownButton;
import com.dorletec.nasa.widget.MyJzvdStd;
import com.dorletec.nasa.widget.theme.ColorTextView;

public class VideoInfoActivity_ViewBinding<T extends VideoInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Collect view, kept so unbind can remove its listener.
   */
  private View view2131231023;

  /**
   * Back view, kept for the same reason.
   */
  private View view2131231021;

  @UiThread
  public VideoInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", MyJzvdStd.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", ColorTextView.class);
    // rl_collect is both a field and a click target, so it is looked up once and then cast to
    // RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClick'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    view2131231023 = view;
    // The debouncing listener drops clicks that come in right after one another; the activity's
    // onClick takes no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.dbluxian = Utils.findRequiredViewAsType(source, R.id.dbluxian, "field 'dbluxian'", DropdownButton.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view2131231021 = view;
    // The back area calls back, which closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCollect = null;
    target.videoplayer = null;
    target.mTitleName = null;
    target.rlCollect = null;
    target.dbluxian = null;

    // Both listeners are removed before their views are released.
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;

    this.target = null;
  }
}
