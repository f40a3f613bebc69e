/*
 * Shows the user's saved words from the Realm store in an indexed list and opens a word's detail
 * screen on tap. initView sets the title, shows the clear button, attaches a WordAdapter and loads
 * its data; initEvent then registers the item listener, so mAdapter must exist before it runs. The
 * clear button deletes every saved word and reloads the now-empty list from the store; the back
 * button finishes the activity.
 */
package com.dorletec.nasa.ui.activitys;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorletec.nasa.R;
import com.dorletec.nasa.base.SwipeBackActivity;
import com.dorletec.nasa.model.bean.Word;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.ui.adapter.WordAdapter;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.widget.theme.ColorTextView;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class WordCollectionActivity extends SwipeBackActivity {

    @BindView(R.id.rl_collect_clear)
    RelativeLayout rlCollectClear;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_name)
    ColorTextView titleName;
    WordAdapter mAdapter;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;

    @Override
    protected void initView() {
        setTitle();
        // The clear button is made visible because the shared title bar layout presumably has it
        // hidden by default.
        rlCollectClear.setVisibility(View.VISIBLE);

        indexableLayout.setLayoutManager(new LinearLayoutManager(mContext));
        // 2. setAdapter
        mAdapter = new WordAdapter(this);
        // The adapter is attached before its data is set, so the layout shows the list as soon as
        // data arrives.
        indexableLayout.setAdapter(mAdapter);
        // 3. initialize data
        mAdapter.setDatas(initDatas());

        indexableLayout.setOverlayStyle_MaterialDesign(Color.GRAY);

        indexableLayout.setCompareMode(1);

    }

    @Override
    protected void initEvent() {
        // Relies on initView having already created mAdapter.
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<Word>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, Word entity) {
                // Only taps with a non-negative original position open details, passing the word's
                // JSON to WordDetailActivity.
                if (originalPosition >= 0) {
                    WordDetailActivity.start(mContext, entity.getJson());
                }
            }
        });
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wordcollection;
    }

    @Override
    protected void initInject() {
    }

    @OnClick({R.id.rl_collect_clear, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_collect_clear:
                // The store is cleared first, then the list is read back from it, so the adapter
                // reflects what is actually stored.
                RealmHelper.getInstance().deleteAllWordCollection();
                mAdapter.setDatas(initDatas());
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void setTitle() {
        titleName.setText("我的词典");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Reads a fresh list from RealmHelper on each call rather than caching it.
     */
    private List<Word> initDatas() {
        return RealmHelper.getInstance().getWordCollectionList();
    }
}
