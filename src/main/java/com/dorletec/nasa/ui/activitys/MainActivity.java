/*
 * Builds the home screen in initView: a FragmentPagerItemAdapter holds three titled fragment
 * pages, the pager gets that adapter, and the tab strip is linked to the pager so tabs and pages
 * switch together. start() opens the screen from any context.
 */
package com.dorletec.nasa.ui.activitys;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.BaseActivity;
import com.dorletec.nasa.ui.fragments.CardsFragment;
import com.dorletec.nasa.ui.fragments.RecommendFragment;
import com.dorletec.nasa.ui.fragments.ZuowenFragment;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.widget.SwipeViewPager;

/**
 * Home screen: the three top pages in a pager, with the tab strip at the bottom.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @BindView(R.id.viewpager)
    SwipeViewPager mViewpager;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Nothing is injected, because this screen uses no presenter.
     */
    @Override
    protected void initInject() {
    }

    @Override
    protected void initView() {
        // Each add pairs a tab title with a fragment class, and the order of the adds sets both
        // the page order and the tab order.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(mContext)
                .add("天文", RecommendFragment.class)
                .add("英语", CardsFragment.class)
                .add("作文", ZuowenFragment.class)
                .create());
        mViewpager.setAdapter(adapter);
        // Every page stays alive, so switching tabs never reloads one.
        mViewpager.setOffscreenPageLimit(adapter.getCount());
        // Must come after setAdapter, because the tab strip builds its tabs from the pager's
        // adapter.
        mViewpagertab.setViewPager(mViewpager);
    }

    @Override
    public void showError(String msg) {
        EventUtil.showToast(mContext, msg);
    }

    /**
     * Passes no extras, so the screen needs nothing from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
