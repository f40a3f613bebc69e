/*
 * Fetches the entries tied to a device identifier from a fixed server on a background thread,
 * signing each request with the current time. The reply's ret array becomes a list of VideoMp4
 * items, which is posted to the main thread. There the view gets the list, or an error message if
 * the reply was empty or could not be parsed. If the view detached in the meantime, it gets
 * nothing.
 */
package com.dorletec.nasa.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorletec.nasa.base.BasePresenterImpl;
import com.dorletec.nasa.model.bean.VideoMp4;
import com.dorletec.nasa.presenter.contract.ZuowenCollectionContract;
import com.dorletec.nasa.utils.HttpUtils;
import com.dorletec.nasa.utils.MD5Util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The help requests this device (imei) posted, from the own server.
 */
public class ZuowenCollectionPresenter extends BasePresenterImpl<ZuowenCollectionContract.View> {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ZuowenCollectionPresenter() {
    }

    public void getData(final String imei) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Milliseconds as a decimal string; the same string is sent as the time parameter
                // and fed into the signature, so the two always match.
                String time = System.currentTimeMillis() + "";
                // The signature is MD5Util.Md5 over the time string followed by a fixed suffix;
                // changing that suffix changes every signature sent.
                String sign = MD5Util.Md5(time + "YOUR_SIGN_SALT");
                String json = HttpUtils.get("http://203.0.113.10:81/youku/myenglish/getqiuzhu.php?imei="
                        + imei + "&time=" + time + "&sign=" + sign);
                List<VideoMp4> list = null;
                // An empty or null reply leaves list null, which leads to the error message.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONArray ret = new JSONObject(json).getJSONArray("ret");
                        list = new ArrayList<>();
                        for (int i = 0; i < ret.length(); i++) {
                            JSONObject item = ret.getJSONObject(i);
                            VideoMp4 mp = new VideoMp4();
                            mp.id = item.optString("id");
                            mp.title = item.optString("title");
                            mp.summary = item.optString("summary");
                            // description is filled from summary, so both fields hold the same
                            // text.
                            mp.description = mp.summary;
                            list.add(mp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure partway through discards the items already read, so the
                        // view sees the error rather than a partial list.
                        list = null;
                    }
                }
                final List<VideoMp4> result = list;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the result arrives, since the view may have gone while the
                        // request ran.
                        if (mView == null) {
                            return;
                        }
                        if (result != null) {
                            mView.showContent(result);
                        } else {
                            mView.showError("获取数据失败,请稍后再试");
                        }
                    }
                });
            }
        }).start();
    }
}
