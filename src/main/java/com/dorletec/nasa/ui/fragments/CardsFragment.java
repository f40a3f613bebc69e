/*
 * Hosts a titled tab strip over a swipeable pager of four child list fragments. initView builds
 * the pager adapter from tab titles and fragment classes, attaches it to the pager and then links
 * the tab strip to that pager. The presenter callbacks are left empty apart from showError, which
 * shows a toast.
 */
package com.dorletec.nasa.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dorletec.nasa.R;
import com.dorletec.nasa.base.BaseMvpFragment;
import com.dorletec.nasa.model.bean.VideoRes;
import com.dorletec.nasa.presenter.ClassificationPresenter;
import com.dorletec.nasa.presenter.contract.ClassificationContract;
import com.dorletec.nasa.utils.EventUtil;
import com.dorletec.nasa.widget.SwipeViewPager;
import com.dorletec.nasa.widget.theme.ColorTextView;

public class CardsFragment extends BaseMvpFragment<ClassificationPresenter> implements ClassificationContract.View, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.title_name) ColorTextView titleName;
    @BindView(R.id.viewpagertab) SmartTabLayout mViewpagertab;
    @BindView(R.id.viewpager) SwipeViewPager mViewpager;

    @Override
    protected void initView(LayoutInflater inflater) {
        titleName.setText("每日英语");

        // Child fragments go through the child fragment manager because they live inside this
        // fragment. Tab order is card1, card3, card2, card4, each title paired with the class
        // beside it.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
            getChildFragmentManager(), FragmentPagerItems.with(mContext)
            .add(R.string.card1, Card1Fragment.class)
            .add(R.string.card3, Card3Fragment.class)
            .add(R.string.card2, Card2Fragment.class)
            .add(R.string.card4, Card4Fragment.class)
            .create());
        mViewpager.setAdapter(adapter);
        // The limit equals the page count of 4, so every tab's fragment stays alive while
        // switching tabs.
        mViewpager.setOffscreenPageLimit(adapter.getCount());
        // Linked after the adapter is set, because the tab strip builds its tabs from the pager's
        // adapter.
        mViewpagertab.setViewPager(mViewpager);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void showContent(VideoRes videoRes) {

    }

    @Override
    public void refreshFaild(String msg) {

    }


    @Override
    public void showError(String msg) {
        // The only presenter callback here with an effect: it toasts msg.
        EventUtil.showToast(mContext, msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cards;
    }
}
