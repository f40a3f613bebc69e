/*
 * Shows a list of compositions and lets the user search it in Chinese or English, using dropdown
 * filters, a search box and tappable search history. On creation it fills the filter lists, wires
 * the dropdowns and loads a hot list. Each search or filter change posts an OkHttp form request,
 * and the reply goes to mHandler with a code; mHandler parses the JSON into VideoType rows on the
 * main thread. The fields searchStr, isSearchCn, start_id and the filter strings are shared by all
 * of these paths, and start_id pages the results: it is reset to "0" for every new search and
 * advanced by addResult. RealmHelper stores the search history, which is shown as tappable words.
 */
package com.dorletec.nasa.ui.fragments;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.BaseFragment;
import com.dorletec.nasa.model.bean.DropBean;
import com.dorletec.nasa.model.bean.SearchKey;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.ui.adapter.ZuowenListAdapter;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.utils.ScreenUtil;
import com.dorletec.nasa.widget.DropdownButton;
import com.dorletec.nasa.widget.WordWrapView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as the load-more listener through setMore in initView, so the adapter calls
 * onLoadMore when it wants the next page.
 */
public class ZuowenFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener{

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.dbcnenitem)
    DropdownButton dbcnenitem;

    @BindView(R.id.dbenitem)
    DropdownButton dbenitem;

    /**
     * llcn holds the three Chinese filters and llen the English grade filter; the language
     * dropdown keeps exactly one of them visible.
     */
    @BindView(R.id.llcn)
    LinearLayout llcn;

    @BindView(R.id.llen)
    LinearLayout llen;

    @BindView(R.id.dbcnitem1)
    DropdownButton dbcnitem1;

    @BindView(R.id.dbcnitem2)
    DropdownButton dbcnitem2;

    @BindView(R.id.dbcnitem3)
    DropdownButton dbcnitem3;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.tv_operate)
    TextView tvOperate;

    /**
     * imgClear empties the search box, while imgSearchClear deletes all stored history; both are
     * handled in back.
     */
    @BindView(R.id.img_clear)
    ImageView imgClear;

    @BindView(R.id.img_search_clear)
    ImageView imgSearchClear;

    @BindView(R.id.rl_his_rec)
    RelativeLayout rlHisRec;

    @BindView(R.id.wv_search_history)
    WordWrapView wvSearchHistory;

    ZuowenListAdapter mAdapter;

    /**
     * Dropdown entries built by initSomeData. In grades, subjects and wordcounts, index 0 is a
     * header label, and the listeners map it to the no-filter value instead of sending the label.
     */
    private List<DropBean> cnens;

    private List<DropBean> grades;

    private List<DropBean> subjects;

    private List<DropBean> wordcounts;

    /**
     * The last submitted query. While it is empty, filter changes do not search and onLoadMore
     * stops paging.
     */
    String searchStr = "";

    /**
     * Set only by the language dropdown; search reads it to choose between getCnList and
     * getEnList.
     */
    boolean isSearchCn = true;

    /**
     * Paging cursor sent with each search: "0" asks for the first page, otherwise it holds the
     * paper_id of the last row shown.
     */
    String start_id = "0";

    /**
     * grade, form and words start at the no-filter value and are joined into the Chinese filter
     * string by getCnList.
     */
    String grade = "不限";

    /**
     * Kept apart from grade because the English search sends only this one value as its filter.
     */
    String gradeEn = "不限";

    String form = "不限";

    String words = "不限";

    @Override
    protected int getLayout() {
        return R.layout.fragment_zuowen;
    }

    @Override
    protected void initView(LayoutInflater aInflater) {
        // The adapter is created and stored in one step; setMore also registers this fragment as
        // the load-more listener.
        recyclerView.setAdapter(mAdapter = new ZuowenListAdapter(getContext()));
        recyclerView.setErrorView(R.layout.view_error);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts 8dp gaps between rows and along the edges and start, but not around headers or
        // footers.
        SpaceDecoration itemDecoration = new SpaceDecoration(ScreenUtil.dip2px(getContext(), 8));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(false);
        recyclerView.addItemDecoration(itemDecoration);
        // Must run before the setData calls below, since the four lists are null until it fills
        // them.
        initSomeData();
        dbcnenitem.setData(cnens);
        dbcnenitem.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int index) {
                // Index 0 selects Chinese. Changing language does not search again; it only resets
                // start_id, so the next search starts at page one.
                if (index == 0) {
                    isSearchCn = true;
                    start_id = "0";
                    edtSearch.setHint("输入关键字,如:老师");
                    llcn.setVisibility(View.VISIBLE);
                    llen.setVisibility(View.GONE);
                } else {
                    isSearchCn = false;
                    start_id = "0";
                    edtSearch.setHint("输入关键字,如:teacher");
                    llcn.setVisibility(View.GONE);
                    llen.setVisibility(View.VISIBLE);
                }
            }
        });
        dbcnitem1.setData(grades);
        dbcnitem1.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int index) {
                // Picking "小学" (index 1) sets grade to that entry's name, while index 0, the
                // header, sets the no-filter value.
                if (index == 0) {
                    grade = "不限";
                } else {
                    grade = grades.get(index).getName();
                }
                // A filter change re-runs the current query from the first page, but only once a
                // query has been submitted.
                if (!TextUtils.isEmpty(searchStr)) {
                    start_id = "0";
                    search(searchStr);
                }
            }
        });
        dbcnitem2.setData(subjects);
        dbcnitem2.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int index) {
                if (index == 0) {
                    form = "不限";
                } else {
                    form = subjects.get(index).getName();
                }
                if (!TextUtils.isEmpty(searchStr)) {
                    start_id = "0";
                    search(searchStr);
                }
            }
        });
        dbcnitem3.setData(wordcounts);
        dbcnitem3.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int index) {
                // Unlike the other filters, word count is read through getSubject, so the value
                // sent can differ from the label shown in the dropdown.
                if (index == 0) {
                    words = "不限";
                } else {
                    words = wordcounts.get(index).getSubject();
                }
                if (!TextUtils.isEmpty(searchStr)) {
                    start_id = "0";
                    search(searchStr);
                }
            }
        });
        dbenitem.setData(grades);
        dbenitem.setOnDropItemSelectListener(new DropdownButton.OnDropItemSelectListener() {
            @Override
            public void onDropItemSelect(int index) {
                if (index == 0) {
                    gradeEn = "不限";
                } else {
                    // The English filter reuses the grades list, so its entries and index 0
                    // handling match the Chinese grade dropdown.
                    gradeEn = grades.get(index).getName();
                }
                if (!TextUtils.isEmpty(searchStr)) {
                    start_id = "0";
                    search(searchStr);
                }
            }
        });
        // History comes from Realm first; the hot list then fills the list until the user runs a
        // search.
        setHistory();
        getHotList();
    }

    private void initSomeData() {
        grades = new ArrayList<>();
        cnens = new ArrayList<>();
        subjects = new ArrayList<>();
        wordcounts = new ArrayList<>();
        cnens.add(new DropBean("语文", 3, ""));
        cnens.add(new DropBean("英语", 4, ""));
        grades.add(new DropBean("年级", 3, ""));
        grades.add(new DropBean("小学", 4, ""));
        grades.add(new DropBean("初中", 5, ""));
        grades.add(new DropBean("高中", 6, ""));
        subjects.add(new DropBean("体裁", 3, "数学"));
        subjects.add(new DropBean("写人", 3, "英语"));
        subjects.add(new DropBean("叙事", 3, "物理"));
        subjects.add(new DropBean("写景", 3, "化学"));
        subjects.add(new DropBean("状物", 3, "语文"));
        subjects.add(new DropBean("议论文", 3, "生物"));
        subjects.add(new DropBean("读后感", 3, "地理"));
        subjects.add(new DropBean("散文", 3, "历史"));
        subjects.add(new DropBean("说明文", 3, "政治"));
        subjects.add(new DropBean("应用文", 3, "信息技术"));
        subjects.add(new DropBean("书信", 3, "通用技术"));
        subjects.add(new DropBean("日记", 3, "暑假作业"));
        subjects.add(new DropBean("小说", 3, "寒假作业"));
        wordcounts.add(new DropBean("字数", 3, "历史"));
        wordcounts.add(new DropBean("200字以下", 3, "0-200"));
        wordcounts.add(new DropBean("200-400字", 3, "200-400"));
        wordcounts.add(new DropBean("400-600字", 3, "400-600"));
        wordcounts.add(new DropBean("600-800字", 3, "600-800"));
        wordcounts.add(new DropBean("800字以上", 3, "800"));
    }

    /**
     * Fetches the hot list with no query or paging, and sends the reply to mHandler as code 1, or
     * code 0 on failure.
     */
    private void getHotList() {
        FormBody params;
        Request request;
        params = new FormBody.Builder()
                .add("platform", "i")
                .add("version", "2.4.1")
                .add("install_id", "YOUR_INSTALL_ID")
                .build();
        request = new Request.Builder()
                .url("http://se.afanti100.com/composition/hot/")
                .post(params)
                .build();
        // A new client with 10 second connect, read and write timeouts is built for every request.
        OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
        Call call = httpClient.newCall(request);
        // enqueue returns at once; OkHttp runs these callbacks on its own thread, which is why
        // they only post to mHandler.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call,IOException e) {
                System.out.println("IOException=" + e.toString());
                mHandler.sendEmptyMessage(0);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP reply, error statuses included. The body is
                // read whole and parsed later, so a bad reply fails in the JSON step and becomes
                // code 0.
                String content = response.body().string();
                mHandler.obtainMessage(1, content).sendToTarget();
            }
        });
    }

    /**
     * Chinese search: sends the query, the three Chinese filters and the paging cursor, and posts
     * the reply as code 3.
     */
    private void getCnList(String aTag) {
        FormBody params;
        Request request;
        // The filters are joined with underscores; for example, primary grade, the first genre and
        // 200-400 words give "小学_写人_200-400", and with no choices the value is "不限_不限_不限".
        params = new FormBody.Builder()
                .add("query", aTag)
                .add("filters", grade + "_" + form + "_" +words)
                .add("start_id", start_id)
                .add("platform", "a")
                .add("version", "2.3.0102")
                .build();
        request = new Request.Builder()
                .url("https://se.afanti100.com/composition/search/")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .post(params)
                .build();
        OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
        Call call = httpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("IOException=" + e.toString());
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String content = response.body().string();
                System.out.println("content=" +content);
                mHandler.obtainMessage(3, content).sendToTarget();
            }
        });
    }

    /**
     * English search: sends only gradeEn as the filter together with the cursor, and posts the
     * reply as code 2 so that it is parsed with the nested layout.
     */
    private void getEnList(String aTag) {
        FormBody params;
        Request request;
        params = new FormBody.Builder()
                .add("query", aTag)
                .add("filters", gradeEn)
                .add("start_id", start_id)
                .add("platform", "a")
                .add("version", "2.3.0102")
                .build();
        request = new Request.Builder()
                .url("https://se.afanti100.com/composition/search/?lang=en ")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("User-Agent", "okhttp/3.5.0")
                .post(params)
                .build();
        OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();
        Call call = httpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call,IOException e) {
                System.out.println("IOException=" + e.toString());
                mHandler.sendEmptyMessage(0);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String content = response.body().string();
                mHandler.obtainMessage(2, content).sendToTarget();
            }
        });
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // Tapping the error footer calls resumeMore, which retries the load-more that failed.
        mAdapter.setError(R.layout.view_error_footer)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.resumeMore();
                    }
                });
        recyclerView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text; INVISIBLE keeps its space so the
                // row does not shift.
                if (s.length() > 0) {
                    imgClear.setVisibility(View.VISIBLE);
                    tvOperate.setText("搜索");
                } else {
                    imgClear.setVisibility(View.INVISIBLE);
                    tvOperate.setText("搜索");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One handler for three clickable views, chosen by view id.
     */
    @OnClick({R.id.tv_operate, R.id.img_search_clear, R.id.img_clear})
    public void back(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.img_clear:
                // Emptying searchStr too means later filter changes will not search and load more
                // will stop.
                edtSearch.setText("");
                searchStr = "";
                break;
            case R.id.tv_operate:
                // A submitted query resets paging, is saved to Realm with the current time, and is
                // then searched; an empty box only shows a toast.
                searchStr = edtSearch.getText().toString();
                if (!TextUtils.isEmpty(searchStr)) {
                    start_id = "0";
                    SearchKey mSearchKey = new SearchKey(searchStr, System.currentTimeMillis());
                    RealmHelper.getInstance().insertSearchHistory(mSearchKey);
                    search(searchStr);
                } else {
                    EventUtil.showToast(mContext, "请输入关键字");
                }
                break;
            case R.id.img_search_clear:
                // Deletes every stored key and clears the word view; the list of results is left
                // as it is.
                RealmHelper.getInstance().deleteSearchHistoryAll();
                wvSearchHistory.removeAllViews();
                break;
        }
    }

    /**
     * Shows the progress view, which mHandler hides when the reply or failure arrives, and then
     * calls the endpoint for the current language.
     */
    private void search(final String aSearchKey) {
        recyclerView.getProgressView().setVisibility(View.VISIBLE);
        if (isSearchCn) {
            getCnList(aSearchKey);
        } else {
            getEnList(aSearchKey);
        }
    }

    /**
     * Builds one white TextView per stored key in the word-wrap view. A null or empty history
     * leaves the view untouched.
     */
    private void setHistory() {
        List<SearchKey> mSearchKeyList = RealmHelper.getInstance().getSearchHistoryListAll();
        if (mSearchKeyList != null && mSearchKeyList.size() > 0) {
            // Existing words are cleared first, so that calling this again does not duplicate
            // them.
            wvSearchHistory.removeAllViewsInLayout();
            int size = mSearchKeyList.size();
            for (int i = 0; i < size; i++) {
                final String tag = mSearchKeyList.get(i).getSearchKey();
                TextView tv = new TextView(mContext);
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setText(tag);
                // Tapping a word acts like submitting it: it fills the box, resets paging, sets
                // searchStr and searches, but does not store it again.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View aView) {
                        edtSearch.setText(tag);
                        start_id = "0";
                        searchStr = tag;
                        search(tag);
                    }
                });
                wvSearchHistory.addView(tv);
            }
        }
    }

    /**
     * Replaces the more, error and no-more footers with blank views, so after a failure or empty
     * page no footer layout is shown; this fragment stays the load-more listener.
     */
    public void clearFooter() {
        mAdapter.setMore(new View(mContext), this);
        mAdapter.setError(new View(mContext));
        mAdapter.setNoMore(new View(mContext));
    }

    /**
     * Every network callback posts here instead of touching views, since OkHttp runs callbacks off
     * the main thread. Codes: 0 failure or nothing found, 1 hot list, 2 English search, 3 Chinese
     * search. Each callback posts its body with its code, so replies that arrive together each
     * parse their own body.
     */
    Handler mHandler = new Handler() {
        // dispatchMessage is overridden instead of handleMessage; super runs first, then every
        // code hides the progress view.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            recyclerView.getProgressView().setVisibility(View.GONE);
            // Code 0 carries no obj, so content is null there and is only read by the parsing
            // codes.
            String content = (String) msg.obj;
            switch (msg.what) {
                // Failure or an empty page: stops load more, blanks the footers and tells the user
                // there is nothing more.
                case 0:
                    mAdapter.stopMore();
                    clearFooter();
                    EventUtil.showToast(mContext, "没有啦");
                    break;
                // Hot list: items sit under data.hot_paper and each row holds its fields directly.
                case 1:
                    try {
                        List<VideoType> papers = new ArrayList<VideoType>();
                        JSONArray items = new JSONObject(content).optJSONObject("data").optJSONArray("hot_paper");
                        for (int i = 0; i < items.length(); i++) {
                            VideoType paper = new VideoType();
                            JSONObject item = items.optJSONObject(i);
                            JSONArray labs = item.optJSONArray("tags");
                            String labStr = "";
                            // Tags are joined, each with a leading bar, so ["写人","叙事"] gives
                            // "|写人|叙事" and no tags give "".
                            for (int j = 0; j < labs.length(); j++) {
                                labStr += "|" + labs.get(j).toString();
                            }
                            paper.msg = labStr;
                            paper.title = item.optString("title");
                            paper.moreURL = item.optString("url");
                            paper.description = item.optString("abstract");
                            paper.dataId = "CN";
                            papers.add(paper);
                        }
                        // The hot list always replaces the whole list and leaves start_id
                        // unchanged, since it has no paging.
                        mAdapter.clear();
                        mAdapter.addAll(papers);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(0);
                    }
                    break;
                // English results: each element of data.paper wraps its fields in a nested
                // "content" object.
                case 2:
                    try {
                        List<VideoType> papers = new ArrayList<VideoType>();
                        JSONArray items = new JSONObject(content).optJSONObject("data").optJSONArray("paper");
                        for (int i = 0; i < items.length(); i++) {
                            VideoType paper = new VideoType();
                            JSONObject itemc = items.optJSONObject(i);
                            JSONObject item = itemc.optJSONObject("content");
                            JSONArray labs = item.optJSONArray("tags");
                            String labStr = "";
                            for (int j = 0; j < labs.length(); j++) {
                                labStr += "|" + labs.get(j).toString();
                            }
                            paper.msg = labStr;
                            // paper_id is read from the outer element, not from content; addResult
                            // later uses it as the paging cursor.
                            paper.likeNum = itemc.optString("paper_id");
                            // The Chinese and English titles are joined with no separator, and a
                            // missing one adds "" since optString defaults to empty.
                            paper.title = item.optString("title_cn") + item.optString("title_en");
                            paper.moreURL = item.optString("url");
                            paper.description = item.optString("abstract");
                            paper.dataId = "EN";
                            papers.add(paper);
                        }
                        // An empty page is sent as code 0, which stops load more; addResult also
                        // needs at least one row.
                        if (papers.size() == 0) {
                            mHandler.sendEmptyMessage(0);
                        } else {
                            addResult(papers);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(0);
                    }
                    break;
                // Chinese results: rows in data.paper are flat, so paper_id, title and tags are
                // all read from the element itself.
                case 3:
                    try {
                        List<VideoType> papers = new ArrayList<VideoType>();
                        JSONArray items = new JSONObject(content).optJSONObject("data").optJSONArray("paper");
                        for (int i = 0; i < items.length(); i++) {
                            VideoType paper = new VideoType();
                            JSONObject item = items.optJSONObject(i);
                            JSONArray labs = item.optJSONArray("tags");
                            String labStr = "";
                            for (int j = 0; j < labs.length(); j++) {
                                labStr += "|" + labs.get(j).toString();
                            }
                            paper.msg = labStr;
                            paper.title = item.optString("title");
                            paper.moreURL = item.optString("url");
                            paper.likeNum = item.optString("paper_id");
                            paper.description = item.optString("abstract");
                            paper.dataId = "CN";
                            papers.add(paper);
                        }
                        if (papers.size() == 0) {
                            mHandler.sendEmptyMessage(0);
                        } else {
                            addResult(papers);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(0);
                    }
                    break;
            }
        }
    };

    /**
     * A new search (start_id "0") replaces the list and a later page adds to it; start_id moves to
     * the last paper's id so that load more asks for the page after it.
     */
    private void addResult(List<VideoType> aList) {
        // Precondition: aList is not empty, because the last element is read below; both callers
        // check the size first.
        if (start_id.equals("0")) {
            mAdapter.clear();
        }
        mAdapter.addAll(aList);
        // likeNum holds the paper_id. For example, a first page ending with paper_id "123" sets
        // start_id to "123", and the next load more asks for the page after it.
        start_id = aList.get(aList.size() - 1).likeNum;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {// 加载更多
        // Load more repeats the current query with the cursor left by addResult. With no query,
        // for example while the hot list is shown, it just stops.
        if (!TextUtils.isEmpty(searchStr)) {
            search(searchStr);
        } else {
            mAdapter.stopMore();
        }
    }
}
