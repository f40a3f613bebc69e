/*
 * Butter Knife binding for ZuowenFragment: the constructor assigns every required view of the
 * search page to the fragment's fields. The search button and both clear icons also get a
 * debouncing click listener that calls target.back with the tapped view. Those three views are
 * kept in fields of this binding, so unbind can detach their listeners after nulling the
 * fragment's fields and before dropping target.
 */
package com.dorletec.nasa.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorletec.nasa.R;
import com.dorletec.nasa.widget.DropdownButton;
import com.dorletec.nasa.widget.WordWrapView;

/**
 * Binds the search page's views; the search button and both clear icons route to back(View).
 */
public class ZuowenFragment_ViewBinding<T extends ZuowenFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvOperateView;

  private View imgClearView;

  private View imgSearchClearView;

  @UiThread
  public ZuowenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.dbcnenitem = Utils.findRequiredViewAsType(source, R.id.dbcnenitem, "field 'dbcnenitem'", DropdownButton.class);
    target.dbenitem = Utils.findRequiredViewAsType(source, R.id.dbenitem, "field 'dbenitem'", DropdownButton.class);
    target.llcn = Utils.findRequiredViewAsType(source, R.id.llcn, "field 'llcn'", LinearLayout.class);
    target.llen = Utils.findRequiredViewAsType(source, R.id.llen, "field 'llen'", LinearLayout.class);
    target.dbcnitem1 = Utils.findRequiredViewAsType(source, R.id.dbcnitem1, "field 'dbcnitem1'", DropdownButton.class);
    target.dbcnitem2 = Utils.findRequiredViewAsType(source, R.id.dbcnitem2, "field 'dbcnitem2'", DropdownButton.class);
    target.dbcnitem3 = Utils.findRequiredViewAsType(source, R.id.dbcnitem3, "field 'dbcnitem3'", DropdownButton.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // Found as a plain View first so the same object can get the listener and be cast into the
    // fragment field.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'back'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    // The debouncing listener ignores repeated taps that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // back gets the tapped view, so it must tell the three sources apart by id.
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'back'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'imgSearchClear' and method 'back'");
    target.imgSearchClear = Utils.castView(view, R.id.img_search_clear, "field 'imgSearchClear'", ImageView.class);
    imgSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.rlHisRec = Utils.findRequiredViewAsType(source, R.id.rl_his_rec, "field 'rlHisRec'", RelativeLayout.class);
    target.wvSearchHistory = Utils.findRequiredViewAsType(source, R.id.wv_search_history, "field 'wvSearchHistory'", WordWrapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.dbcnenitem = null;
    target.dbenitem = null;
    target.llcn = null;
    target.llen = null;
    target.dbcnitem1 = null;
    target.dbcnitem2 = null;
    target.dbcnitem3 = null;
    target.edtSearch = null;
    target.tvOperate = null;
    target.imgClear = null;
    target.imgSearchClear = null;
    target.rlHisRec = null;
    target.wvSearchHistory = null;

    // Removing the listeners drops the closures that still reference target through the views.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    imgSearchClearView.setOnClickListener(null);
    imgSearchClearView = null;

    this.target = null;
  }
}
