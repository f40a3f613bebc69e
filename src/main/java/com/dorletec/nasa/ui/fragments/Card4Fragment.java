/*
 * Shows a paged, pull-to-refresh list of items fetched with type bbc and opens the detail screen
 * for a tapped item. getData builds a signed URL and queues the request on OkHttp. Its callback
 * posts either the body (code 1) or a code 0 to mHandler on the fragment's Looper. mHandler parses
 * the body, blanks the footers and appends the items. onRefresh and onLoadMore steer which page is
 * requested through the page field.
 */
package com.dorletec.nasa.ui.fragments;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.BaseMvpFragment;
import com.dorletec.nasa.model.bean.VideoMp4;
import com.dorletec.nasa.presenter.DiscoverPresenter;
import com.dorletec.nasa.presenter.contract.DiscoverContract;
import com.dorletec.nasa.ui.activitys.ListenDetailActivity;
import com.dorletec.nasa.ui.adapter.SentenceListAdapter3;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.utils.MD5Util;
import com.dorletec.nasa.utils.PreUtils;
import com.dorletec.nasa.utils.ScreenUtil;
import com.dorletec.nasa.utils.SystemUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the DiscoverPresenter view, though its data comes from getData. Refresh and load-more
 * callbacks from the list widget land in onRefresh and onLoadMore.
 */
public class Card4Fragment  extends BaseMvpFragment<DiscoverPresenter> implements DiscoverContract.View,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * Created in initView. The click listener, mHandler and onRefresh all depend on it existing.
     */
    private SentenceListAdapter3 adapter;
    /**
     * Reused per response: cleared in mHandler before parsing, so it never holds more than the
     * newest page.
     */
    private List<VideoMp4> videos = new ArrayList<>();


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        recyclerView.setRefreshListener(this);
        recyclerView.setAdapter(adapter = new SentenceListAdapter3(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Items are spaced by 8 dp converted to pixels.
        SpaceDecoration decoration = new SpaceDecoration(ScreenUtil.dip2px(mContext, 8));
        decoration.setPaddingEdgeSide(true);
        decoration.setPaddingStart(true);
        // No spacing around header and footer views; outer edges and the start do get padding.
        decoration.setPaddingHeaderFooter(false);
        recyclerView.addItemDecoration(decoration);
        // view_more is the load-more footer, with this fragment as its listener. view_nomore is
        // shown at the end of the list until clearFooter blanks them.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    protected void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Item data is read from the adapter, which holds every loaded page, rather than
                // from videos.
                ListenDetailActivity.start(mContext, adapter.getItem(position).id,
                        adapter.getItem(position).pic, adapter.getItem(position).mediaUrl, adapter.getItem(position).title);


            }
        });
        // Loads page 0 once the click listener is set.
        getData();
    }

    /**
     * Zero-based index of the page to request next.
     */
    int page = 0;
    /**
     * Number of items asked for per request.
     */
    int size = 10;

    /**
     * Queues one request and returns without waiting. mHandler later receives code 1 with the
     * body, or code 0.
     */
    private void getData() {
         // Offline, it toasts and returns before any request, so mHandler receives nothing for
         // this call.
         if (!SystemUtil.isNetworkConnected()) {
            EventUtil.showToast(mContext, "请检查网络连接~");
            return;
        }
        String timestamp = System.currentTimeMillis() + "";
        // Signs the request with the MD5 of the timestamp string plus a fixed salt. The same
        // timestamp goes into the time parameter so the two match.
        String sign = MD5Util.Md5(timestamp + "YOUR_SIGN_SALT");

        final Request request = new Request.Builder()
                .url("http://listen.iciba.com/listening/wap/list?type=bbc&page=" + page + "&size=" + size + "&time=" + timestamp + "&sign=" + sign)
                .build();
        //创建一个Call对象,参数就是Request请求对象
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(10L, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10L, TimeUnit.SECONDS)//设置写的超时时间
                .build();
        // A new client is built for each request. The timeout unit is seconds, so each limit is
        // 10 seconds.
        Call call = client.newCall(request);
        //请求加入调度
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败执行的方法
                System.out.println("IOException=" + e.toString());
                // Network errors and timeouts arrive here on a worker thread and are forwarded as
                // code 0.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //请求成功执行的方法
                String content = response.body().string();
                System.out.println("content=" + content);
                // A non-empty body is forwarded regardless of HTTP status. An empty one becomes
                // code 0.
                if (!TextUtils.isEmpty(content)) {
                    // The body travels with code 1, so each answer is handled once.
                    com.dorletec.nasa.model.bean.Message message = new com.dorletec.nasa.model.bean.Message();
                    message.setContent(content);
                    mHandler.obtainMessage(1, message).sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(0);
                }

            }
        });
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment, which lets callbacks from
     * OkHttp's thread touch views safely.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Runs normal message dispatch first, then the switch below handles the code.
            super.dispatchMessage(msg);
            switch (msg.what) {
                // Code 0 shows the toast, then stopMore switches the footer to its no-more state.
                case 0:
                    Toast.makeText(mContext, "没有啦", Toast.LENGTH_SHORT).show();
                    adapter.stopMore();
                    break;
                case 1:
                    com.dorletec.nasa.model.bean.Message message = (com.dorletec.nasa.model.bean.Message) msg.obj;
                    // Guards against a null message object or empty content by falling back to
                    // code 0.
                    if (null == message || TextUtils.isEmpty(message.getContent())) {

                        mHandler.sendEmptyMessage(0);
                        return;
                    }
                    try {
                        // Emptied first so only this response's items are appended below.
                        videos.clear();
                        JSONArray jobArray = new JSONArray(message.getContent());
                        for (int i = 0; i < jobArray.length(); i++) {
                            // A non-object element yields null here. The optString call then
                            // throws and the catch sends code 0.
                            JSONObject jsonObject = jobArray.optJSONObject(i);
                            VideoMp4 mp = new VideoMp4();
                            mp.id = jsonObject.optString("id");
                            mp.pic = jsonObject.optString("smallpic");
                            mp.title = jsonObject.optString("title");
                            // restext comes from the cidTitle field.
                            mp.restext = jsonObject.optString("cidTitle");
                            mp.mediaUrl = jsonObject.optString("mediaUrl");
                            // Seconds to milliseconds; for example, onlineTime 1600000000 gives
                            // 1600000000000, and an absent field gives 0.
                            mp.restime = jsonObject.optLong("onlineTime") * 1000;
                            mp.summary = jsonObject.optString("summary");

                            videos.add(mp);
                        }

                        // A parsed but empty array counts as the end of the list and becomes code
                        // 0.
                        if (videos.size() > 0) {
                            clearFooter();
                            adapter.addAll(videos);
                        } else {
                            mHandler.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(0);
                    }
                    break;
                // Codes 100 and 101 only show a toast.
                case 100:
                    Toast.makeText(mContext, "上传成功!等待网友投票中", Toast.LENGTH_SHORT).show();
                    break;

                case 101:
                    Toast.makeText(mContext, "上传失败!", Toast.LENGTH_SHORT).show();
                    break;
                case 404:
                    // Stores an empty string under baiduToken.
                    PreUtils.putString(mContext, "baiduToken", "");
                    break;
            }
        }
    };

    /**
     * Swaps the load-more, error and no-more footers for blank Views and leaves this fragment as
     * the load-more listener. It runs before each successful append.
     */
    public void clearFooter() {
        adapter.setMore(new View(mContext), this);
        adapter.setError(new View(mContext));
        adapter.setNoMore(new View(mContext));
    }


    /**
     * Empty, because items arrive through mHandler.
     */
    @Override
    public void showContent(List<VideoMp4> videoMp4s) {

    }


    @Override
    public void refreshFaild(String msg) {
        // hidLoading is empty, so this only toasts a non-empty msg.
        hidLoading();

        if (!TextUtils.isEmpty(msg))
            EventUtil.showToast(mContext, msg);

    }

    @Override
    public void hidLoading() {
    }


    @Override
    public void showError(String msg) {
    }

    @Override
    public int getLastPage() {
        // Falls back to 1 when unset. The key is shared with Card3Fragment.
        return PreUtils.getInt(getContext(), "DISCOVERlASTpAGE", 1);
    }

    @Override
    public void setLastPage(int lastPage) {
        PreUtils.putInt(getContext(), "DISCOVERlASTpAGE", lastPage);
    }


    private void nextVideos() {
        // Advances page and fetches, the same as onLoadMore.
        page++;
        getData();
    }

    @Override
    protected int getLayout() {
        // Reuses the fragment_card3 layout, which must contain the recyclerView id bound above.
        return R.layout.fragment_card3;
    }


    @Override
    public void onRefresh() {
        // Starting again from page 0 requires clearing the adapter, otherwise the first page would
        // be appended after the old items.
        page = 0;
        videos.clear();
        adapter.clear();
        getData();
    }

    @Override
    public void onLoadMore() {
        // The increment stands even if the fetch is skipped offline or fails, so a retry requests
        // the next page.
        page++;
        getData();
    }
}
