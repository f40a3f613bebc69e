/*
 * Fills PinlunActivity's title field and wires the back row to back() through a debouncing
 * listener. unbind clears the field and the listener and nulls the target, so a second unbind
 * throws IllegalStateException.
 */
package com.dorletec.nasa.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorletec.nasa.R;
import com.dorletec.nasa.widget.theme.ColorTextView;

/**
 * Binds the title and routes the back row to back().
 */
public class PinlunActivity_ViewBinding<T extends PinlunActivity> implements Unbinder {
  protected T target;

  private View rlBackView;

  @UiThread
  public PinlunActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", ColorTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // The listener captures the target, so unbind has to remove it before the activity can be let
    // go.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleName = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
