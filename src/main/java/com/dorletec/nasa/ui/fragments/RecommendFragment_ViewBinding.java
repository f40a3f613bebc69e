/*
 * Butter Knife binding for RecommendFragment: the constructor looks up each required view of the
 * picture page by id and assigns it to the matching fragment field. unbind nulls every one of
 * those fields and then the target, so the fragment no longer keeps the view tree alive. The
 * constructor has to run on the UI thread against the inflated layout, before the fragment uses
 * any of these fields.
 */
package com.dorletec.nasa.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorletec.nasa.R;
import com.dorletec.nasa.widget.LVGhost;
import com.dorletec.nasa.widget.theme.ColorTextView;

/**
 * Binds the picture page's views; the fragment wires its own click listeners in initEvent.
 */
public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view there has
    // another type.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tv_introductionCn = Utils.findRequiredViewAsType(source, R.id.tv_introductionCn, "field 'tv_introductionCn'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LVGhost.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.imgdate = Utils.findRequiredViewAsType(source, R.id.imgdate, "field 'imgdate'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", ColorTextView.class);
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", TextView.class);
    target.txttv = Utils.findRequiredViewAsType(source, R.id.txttv, "field 'txttv'", TextView.class);
    target.chinese = Utils.findRequiredViewAsType(source, R.id.chinese, "field 'chinese'", ImageView.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_search = null;
    target.tvIntroduction = null;
    target.tv_introductionCn = null;
    target.loading = null;
    target.photo = null;
    target.date = null;
    target.imgdate = null;
    target.titleName = null;
    target.txttitle = null;
    target.txttv = null;
    target.chinese = null;
    target.mBannerContainer = null;

    this.target = null;
  }
}
