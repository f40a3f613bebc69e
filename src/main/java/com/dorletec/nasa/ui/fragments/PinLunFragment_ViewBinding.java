/*
 * Binds four views of a PinLunFragment by id onto its fields when built from the inflated root
 * view, and sets them back to null in unbind. The constructor runs on the UI thread once the
 * layout exists, and each lookup throws if the id is missing or has the wrong view type.
 */
package com.dorletec.nasa.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorletec.nasa.R;
import com.dorletec.nasa.widget.LVGhost;

public class PinLunFragment_ViewBinding<T extends PinLunFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PinLunFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.circle_loading, "field 'mLoading'", LVGhost.class);
    target.ll_again = Utils.findRequiredViewAsType(source, R.id.ll_again, "field 'll_again'", LinearLayout.class);
          target.mBannerContainer=Utils.findRequiredViewAsType(source,R.id.banner_container,"field 'mBannerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mLoading = null;
    target.ll_again = null;
      target.mBannerContainer=null;

    this.target = null;
  }
}
