/*
 * Runs a keyword video search against a fixed server on a new background thread and parses the
 * JSON reply's data array into VideoInfo items. The outcome is posted to the main thread, where
 * the attached view gets either the VideoRes list or a failure message. If the view has gone by
 * then, the result is dropped. Each call starts its own thread, so overlapping searches can finish
 * in any order.
 */
package com.dorletec.nasa.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.model.bean.VideoInfo;
import com.dorletec.nasa.model.bean.VideoRes;
import com.dorletec.nasa.presenter.contract.ClassificationContract;
import com.dorletec.nasa.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Video search on the own server.
 */
public class SearchVideoListPresenter extends BasePresenterImpl<ClassificationContract.View> {

    /**
     * Bound to the main looper so that view callbacks run on the UI thread, not on the worker
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Inject
    public SearchVideoListPresenter() {
    }

    public void search(final String keyword) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                VideoRes res = null;
                try {
                    // The keyword is URL-encoded as UTF-8; a null keyword makes encode throw, and
                    // the catch turns that into the failure path.
                    String json = HttpUtils.get("http://203.0.113.10:81/youku/meiju/search.php?key="
                            + URLEncoder.encode(keyword, "UTF-8"));
                    // An empty or null reply leaves res null and ends in the failure message,
                    // while an empty data array yields an empty list shown as success.
                    if (!TextUtils.isEmpty(json)) {
                        JSONArray data = new JSONObject(json).getJSONArray("data");
                        res = new VideoRes();
                        res.list = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            VideoInfo info = new VideoInfo();
                            // optString gives an empty string for a missing key, so an incomplete
                            // item is still added; the reply's id key fills dataId.
                            info.setTitle(item.optString("title"));
                            info.setMoreURL(item.optString("moreURL"));
                            info.setPic(item.optString("pic"));
                            info.setDataId(item.optString("id"));
                            info.setAirTime(item.optString("airTime"));
                            info.setScore(item.optString("score"));
                            res.list.add(info);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, such as a missing data array or a non-object item, discards
                    // the items already parsed.
                    res = null;
                }
                final VideoRes result = res;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked at delivery time because the view may have detached while the
                        // request was running.
                        if (mView == null) {
                            return;
                        }
                        if (result != null) {
                            mView.showContent(result);
                        } else {
                            mView.refreshFaild("搜索失败,请稍后再试");
                        }
                    }
                });
            }
        }).start();
    }
}
