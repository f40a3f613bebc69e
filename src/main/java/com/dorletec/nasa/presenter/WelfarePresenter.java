/*
 * Fetches pages of picture URLs, SIZE items each, on a background thread and posts the result to
 * the main thread. onRefresh asks for page 1, and loadMore asks for the page after the last one
 * that loaded. The page counter moves only on success, so a failed loadMore asks for the same page
 * again next time. Results reach the view as first-page or extra content, and a null fetch
 * triggers the matching failure callback.
 */
package com.dorletec.nasa.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.model.bean.GankItemBean;
import com.dorletec.nasa.presenter.contract.WelfareContract;
import com.dorletec.nasa.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Pictures, 10 a page from page 1: onRefresh reads page 1, loadMore the page after the last read.
 */
public class WelfarePresenter extends BasePresenterImpl<WelfareContract.View> {

    private static final int SIZE = 10;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Last page that loaded; it is written only in load's posted callback, which runs on the main
     * thread.
     */
    private int page = 1;

    @Inject
    public WelfarePresenter() {
    }

    public void onRefresh() {
        load(1, false);
    }

    public void loadMore() {
        // After a refresh page is 1, so this asks for 2; once that succeeds page becomes 2, and
        // the next call asks for 3.
        load(page + 1, true);
    }

    private void load(final int aPage, final boolean more) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<GankItemBean> list = getPage(aPage);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null) {
                            // Updated before the view check, so the counter stays right even when
                            // no view is attached to show the page.
                            page = aPage;
                        }
                        if (mView == null) {
                            return;
                        }
                        if (list == null) {
                            if (more) {
                                mView.loadMoreFaild("加载失败");
                            } else {
                                mView.refreshFaild("加载失败");
                            }
                        } else if (more) {
                            mView.showMoreContent(list);
                        } else {
                            mView.showContent(list);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The page's pictures, or null on any failure.
     */
    private List<GankItemBean> getPage(int aPage) {
        // Page size comes before the page number in the URL path, so the second page ends in
        // /10/2.
        String json = HttpUtils.get("http://gank.io/api/data/福利/" + SIZE + "/" + aPage);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            // A true error flag counts as failure; a missing results array does too, because it
            // throws into the catch.
            if (object.optBoolean("error")) {
                return null;
            }
            JSONArray results = object.getJSONArray("results");
            List<GankItemBean> list = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                JSONObject item = results.getJSONObject(i);
                GankItemBean bean = new GankItemBean();
                // Only each item's url is kept, and a missing url becomes an empty string.
                bean.setUrl(item.optString("url"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
