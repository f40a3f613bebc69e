/*
 * Tests the second main tab's English lists against StubServer. open() starts the stub, selects
 * tab index 1 and returns the inner pager. The tests check the page order and titles and that each
 * list loads, paging through one list to its end and opening an item's detail screen, giving up
 * when the server does not answer, and sending no list request when offline. StubServer.received()
 * keeps collecting across calls, so tests record a starting size and look only at newer lines.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.VideoMp4;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.ListenDetailActivity;
import com.dorletec.nasa.ui.fragments.*;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Daily English (tab 2 of MainActivity) and its listening lists. */
@RunWith(RobolectricTestRunner.class)
public class CardsFragmentTest {

    /** Starts MainActivity, switches to its English tab and returns CardsFragment's child pager. */
    private static ViewPager open() throws Exception {
        StubServer.start();
        View tab = StartApp.mainTab(1);
        StartApp.settle(300);
        return tab.findViewById(R.id.viewpager);
    }

    @Test
    public void fourTabsInOrderEachLoadsItsList() throws Exception {
        FragmentPagerItemAdapter tabs = (FragmentPagerItemAdapter) open().getAdapter();
        // The class order is deliberate: the second page is Card3Fragment and the third is
        // Card2Fragment.
        List<Class<?>> classes = Arrays.<Class<?>>asList(Card1Fragment.class, Card3Fragment.class,
                Card2Fragment.class, Card4Fragment.class);
        String[] titles = {"VOA常速", "VOA慢速", "TED演讲", "BBC英语"};
        // Each list's first picture URL must contain /pic/<type>/, which ties every page to its
        // own list type.
        String[] types = {"cvoa", "bvoa", "ted", "bbc"};
        assertEquals(4, tabs.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(classes.get(i), tabs.getPage(i).getClass());
            assertEquals(titles[i], tabs.getPageTitle(i));
            final RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) ((EasyRecyclerView) tabs.getPage(i).getView()
                    .findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
            // The stub's first page holds 10 items, so the count must reach exactly 10.
            assertTrue(StartApp.waitFor(() -> adapter.getCount() == 10, 20));
            assertTrue(((VideoMp4) adapter.getItem(0)).pic.contains("/pic/" + types[i] + "/"));
        }
    }

    @Test
    public void pagesToTheEndThenItemOpensDetail() throws Exception {
        int before = StubServer.received().size();
        ViewPager child = open();
        RecyclerView list = ((EasyRecyclerView) ((FragmentPagerItemAdapter) child.getAdapter()).getPage(0)
                .getView().findViewById(R.id.recyclerView)).getRecyclerView();
        RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) list.getAdapter();
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 10, 20));
        // Scrolling to the last item asks for the next page. The second page adds 2 items (12 in
        // all), and the third returns none, which shows the give-up toast and leaves the count at
        // 12.
        list.scrollToPosition(adapter.getItemCount() - 1);
        StartApp.settle(300);
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 12, 20));
        list.scrollToPosition(adapter.getItemCount() - 1);
        StartApp.settle(300);
        assertTrue(StartApp.waitFor(() -> "没有啦".equals(ShadowToast.getTextOfLatestToast()), 20));
        assertEquals(12, adapter.getCount());
        List<String> pages = new ArrayList<>();
        for (String line : StubServer.received().subList(before, StubServer.received().size())) {
            if (line.contains("wap/list?type=cvoa&")) {
                // The regex keeps only the page parameter. The expected order 0, 1, 2 means no
                // page is requested twice or skipped.
                pages.add(line.replaceAll(".*&page=(\\d+)&.*", "$1"));
            }
        }
        assertEquals(Arrays.asList("0", "1", "2"), pages);

        list.scrollToPosition(0);
        StartApp.settle(300);
        // The first row is item 30012, and its id, picture, media URL and title must all reach the
        // detail activity as extras.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ListenDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30012", next.getStringExtra("id"));
        assertEquals("http://listen.iciba.com/pic/cvoa/30012.jpg", next.getStringExtra("pic"));
        assertEquals("http://listen.iciba.com/media/cvoa/30012.mp3", next.getStringExtra("mediaUrl"));
        assertEquals("NASA Tests New Rocket Engine #12", next.getStringExtra("title"));
    }

    /** Rule: a list request the server never answers gives up ("没有啦") in each list (bvoa and bbc here). */
    @Test
    public void unansweredListsGiveUp() throws Exception {
        int toasts = ShadowToast.shownToastCount();
        try {
            // The prefix matches both lists whose type begins with b, so neither of them gets an
            // answer.
            StubServer.fault("wap/list?type=b", 0, "");
            ViewPager child = open();
            // Selecting the last page makes sure that list is created as well, so two give-up
            // toasts are expected, one per list.
            child.setCurrentItem(3, false);
            StartApp.settle(300);
            assertTrue(StartApp.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2, 30));
        } finally {
            // The fault is cleared in finally so later tests get normal answers even if this one
            // fails.
            StubServer.fault(null, 0, null);
        }
        assertEquals("没有啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkToastsAndAsksNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is reported disconnected before open, so the lists see no connection from
        // their first load.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        int before = StubServer.received().size();
        open();
        assertTrue(ShadowToast.showedToast("请检查网络连接~"));
        assertFalse(StubServer.received().subList(before, StubServer.received().size()).toString()
                .contains("wap/list"));
    }
}
