/*
 * Shows a paged list of feedback comments fetched over HTTP and lets a registered user post a new
 * one. onRefresh and onLoadMore set the shared page counter and start loadcomment on a new thread.
 * That runnable stores the raw reply in the json field and signals mHandler, which on the main
 * thread hides the loading view and hands json to setData. Posting goes through an input dialog
 * and an OkHttp call whose callback also signals mHandler, and a stored post triggers onRefresh.
 * The json and page fields are written and read across the worker threads and the main thread.
 */
package com.dorletec.nasa.ui.activitys;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.ui.adapter.CommentAdapter2;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.utils.HttpUtils;
import com.dorletec.nasa.utils.MD5Util;
import com.dorletec.nasa.utils.PreUtils;
import com.dorletec.nasa.utils.ScreenUtil;
import com.dorletec.nasa.widget.LVGhost;
import com.dorletec.nasa.widget.theme.ColorTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SuggestActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.title_name)
    ColorTextView titleName;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.circle_loading)
    LVGhost mLoading;
    @BindView(R.id.ll_again)
    LinearLayout ll_again;

    /**
     * Created in initView; setData clears it or appends to it.
     */
    CommentAdapter2 adapter;
    TextView tv_empty;

    /**
     * Last reply body, written by loadcomment on its worker thread; mHandler reads it only after
     * that thread sends message 200, which it does after the write.
     */
    String json = "";
    /**
     * Page number sent to the server. onRefresh resets it to 1 and onLoadMore increments it before
     * each fetch, and setData clears the list only when it is 1.
     */
    int page = 1;
    /**
     * Page size sent with each request; setData also compares against it to treat a short page as
     * the last one.
     */
    int size = 10;
    /**
     * Created on the activity's thread, so adapter and toast work here runs on the main thread.
     * Code 200 follows a non-empty fetch, 0 a failed post and 1 a stored post; any other code,
     * such as the 404 sent after an empty fetch, only hides the loading view.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            mLoading.setVisibility(View.GONE);
            switch (msg.what) {
                case 200:
                    try {
                        setData(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0:
                    EventUtil.showToast(mContext, "评论失败");
                    break;
                case 1:
                    try {
                        EventUtil.showToast(mContext, "评论成功");
                        //评论成功 刷新页面
                        onRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Fetches one page off the main thread. The sign is the MD5 of the current millisecond time
     * followed by a fixed salt, and the same time value goes in the query so the two can be
     * checked together; type and tag are fixed at 1.
     */
    Runnable loadcomment = new Runnable() {
        @Override
        public void run() {
            try {
                String time = System.currentTimeMillis() + "";
                String sign = MD5Util.Md5(time + "YOUR_SIGN_SALT");
                json = HttpUtils.get("http://203.0.113.10:81/youku/myenglish/getcomment.php?" +
                        "time=" + time + "&sign=" + sign + "&page=" + page + "&size=" + size +
                        "&type=1&tag=1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.out.println("json==" + json);
            if (!TextUtils.isEmpty(json)) {
                mHandler.sendEmptyMessage(200);
            } else {
                mHandler.sendEmptyMessage(404);
            }
        }
    };

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView() {
        // The collect button has no use on this screen.
        rlCollect.setVisibility(View.GONE);
        titleName.setText("建议反馈");
        adapter = new CommentAdapter2(mContext);
        recyclerView.setAdapter(adapter);
        // The error, more and no-more layouts set here are the defaults that setData may later
        // swap for blank views.
        recyclerView.setErrorView(R.layout.view_error);
        recyclerView.setRefreshListener(this);
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        SpaceDecoration itemDecoration = new SpaceDecoration(ScreenUtil.dip2px(mContext, 8));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerView.addItemDecoration(itemDecoration);
        // The cast needs the recycler's empty view to be a TextView, otherwise it throws
        // ClassCastException.
        tv_empty = (TextView) recyclerView.getEmptyView();
        tv_empty.setText("暂无解析信息");
        // 手动刷新
        onRefresh();

    }

    @Override
    protected void initEvent() {
        ll_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored id is both the posted imei field and part of the sign, so an empty id
                // means the user is not registered and no dialog opens.
                final String id = PreUtils.getString(mContext, "id", "");
                final String nickname = PreUtils.getString(mContext, "nickname", "神秘用户");
                System.out.println("id===" + id);
                if (TextUtils.isEmpty(id)) {
                    EventUtil.showToast(mContext, "用户未注册");
                    return;
                }
                new MaterialDialog.Builder(mContext).title("评论")
                        .contentColor(Color.DKGRAY)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input("想说点什么么", null, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // Only 5 to 200 characters are sent; for example 4 or 201
                                // characters show a toast and return without a request.
                                if (input.toString().length() > 200) {
                                    EventUtil.showToast(mContext, "评论过长");
                                    return;
                                } else if (input.toString().length() < 5) {
                                    EventUtil.showToast(mContext, "评论少于5个字");
                                    return;
                                }
                                final String url = "http://203.0.113.10:81/youku/myenglish/addcomment.php";
                                final String comment = input.toString();
                                final String time = System.currentTimeMillis() + "";
                                // Unlike the fetch sign, this one hashes time, then id, then the
                                // salt, so the time and imei fields sent with it must carry
                                // exactly those values.
                                String sign = MD5Util.Md5(time + id + "YOUR_SIGN_SALT");
                                RequestBody body = new FormBody.Builder()
                                        .add("imei", id)
                                        .add("nickname", nickname)
                                        .add("type", "1")
                                        .add("time", time)
                                        .add("sign", sign)
                                        .add("comment", comment)
                                        .build();
                                final Request request = new Request.Builder().url(url).post(body)
                                        .build();
                                // A fresh client is built for each post, with 10-second connect,
                                // read and write timeouts.
                                OkHttpClient okhttpClient = new OkHttpClient
                                        .Builder()
                                        .connectTimeout(10, TimeUnit.SECONDS)
                                        .readTimeout(10, TimeUnit.SECONDS)
                                        .writeTimeout(10, TimeUnit.SECONDS).build();
                                // Both callbacks run on an OkHttp worker thread, so they only send
                                // message 0 or 1 to mHandler and never touch views.
                                okhttpClient.newCall(request).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        System.out.println("IOException=" + e.toString());
                                        mHandler.sendEmptyMessage(0);
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The response body can be read once; its text is kept for
                                        // the code check below.
                                        String content = response.body().string();
                                        System.out.println("content=" + content);
                                        // Only an answer with code 200 stored the comment.
                                        mHandler.sendEmptyMessage(response.isSuccessful() && HttpUtils.isCode200(content) ? 1 : 0);
                                    }
                                });
                            }
                        }).positiveText("发表").negativeText("取消").show();
            }
        });
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    /**
     * Parses the reply's ret array into VideoType rows: nickname goes to msg, the no and yes
     * counts to score and likeNum, starttime to airTime, comment to description and id to dataId.
     * A parse error is printed and stops before the adapter is changed.
     */
    public void setData(String json) {
        List<VideoType> datas = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.optJSONArray("ret");
            for (int i = 0; i < array.length(); i++) {
                VideoType commentvideo = new VideoType();
                JSONObject obj = array.optJSONObject(i);
                commentvideo.msg = obj.optString("nickname");
                commentvideo.score = obj.optString("no");
                commentvideo.likeNum = obj.optString("yes");
                commentvideo.airTime = obj.optString("starttime");
                commentvideo.description = obj.optString("comment");
                commentvideo.dataId = obj.optString("id");
                datas.add(commentvideo);
            }
            // A short but non-empty page, for example 7 rows with size 10, is taken as the last:
            // the more, error and no-more footers are replaced by blank views. A page of 0 rows
            // skips this.
            if (datas.size() > 0 && datas.size() < size) {
                adapter.setMore(new View(mContext), this);
                adapter.setError(new View(mContext));
                adapter.setNoMore(new View(mContext));
            }
            // A refresh replaces the list, and later pages append to it.
            if (page == 1) {
                adapter.clear();
            }
            adapter.addAll(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Stays visible until mHandler receives any message.
        mLoading.setVisibility(View.VISIBLE);
        // Reset before the thread starts, so loadcomment requests the first page.
        page = 1;
        new Thread(loadcomment).start();
    }

    @Override
    public void onLoadMore() {
        mLoading.setVisibility(View.VISIBLE);
        // Incremented before the thread starts, so loadcomment reads the next page number.
        page++;
        new Thread(loadcomment).start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_suggest;
    }

    /**
     * Only the back area is bound to this method, and it closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }
}
