package com.dorletec.nasa.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The composition search (ZuowenFragment, tab 3 of MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class ZuowenFragmentTest {

    /** Starts MainActivity, switches to the composition tab, waits for the hot list; returns the tab's view. */
    private static View open() throws Exception {
        StubServer.start();
        // Index 2 is the third tab, the composition search.
        View tab = StartApp.mainTab(2);
        RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) ((EasyRecyclerView) tab.findViewById(R.id.recyclerView))
                .getRecyclerView().getAdapter();
        // The hot list has 5 items; up to 20 seconds are allowed for it to load.
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 5, 20));
        return tab;
    }

    @Test
    public void hotListThenSearchAndLoadMore() throws Exception {
        View tab = open();
        RecyclerView rv = ((EasyRecyclerView) tab.findViewById(R.id.recyclerView)).getRecyclerView();
        RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) rv.getAdapter();
        assertEquals("我的老师", ((VideoType) adapter.getItem(0)).title);
        ((EditText) tab.findViewById(R.id.edt_search)).setText("老师");
        tab.findViewById(R.id.tv_operate).performClick();
        // Search results replace the hot list: 10 items, not 5 + 10.
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 10, 20));
        assertEquals("难忘的一堂课", ((VideoType) adapter.getItem(1)).title);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        StartApp.settle(300);
        // Scrolling to the end loads the next page, which adds 3 more items.
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 13, 20));
        assertEquals("老师的日记本", ((VideoType) adapter.getItem(12)).title);
        // In the load-more request, start_id is the number of items already shown (10). With no
        // filter picked, each of the three Chinese filters is sent as 不限, joined by "_".
        assertTrue(StubServer.received().contains("POST https://se.afanti100.com/composition/search/ query=老师"
                + "&filters=不限_不限_不限&start_id=10&platform=a&version=2.3.0102"));
    }

    /** Opens each dropdown {id, item} of picks and chooses that item. */
    private static void choose(View tab, int[][] picks) {
        for (int[] pick : picks) {
            tab.findViewById(pick[0]).performClick();
            // Picks the item at position pick[1] in the popup list that the click just opened.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(pick[1]);
            // Runs whatever the pick posted to the main looper before the next dropdown is opened.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void englishSearch() throws Exception {
        View tab = open();
        RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) ((EasyRecyclerView) tab.findViewById(R.id.recyclerView))
                .getRecyclerView().getAdapter();
        // Item 1 of the language dropdown switches to English, which hides the Chinese filter row
        // and shows the English one.
        choose(tab, new int[][]{{R.id.dbcnenitem, 1}});
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llen).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.llcn).getVisibility());
        ((EditText) tab.findViewById(R.id.edt_search)).setText("teacher");
        tab.findViewById(R.id.tv_operate).performClick();
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 10, 20));
        assertEquals("我的老师My Teacher", ((VideoType) adapter.getItem(0)).title);
        // English searches add lang=en to the URL and send a single filter, 不限 when none is
        // picked.
        assertTrue(StubServer.received().stream().anyMatch(line -> line.matches(
                "POST https://se.afanti100.com/composition/search/\\?lang=en.* query=teacher&filters=不限&start_id=0&.*")));
    }

    @Test
    public void filtersAreSent() throws Exception {
        View tab = open();
        RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) ((EasyRecyclerView) tab.findViewById(R.id.recyclerView))
                .getRecyclerView().getAdapter();
        // Items 2, 1 and 3 of the three Chinese dropdowns, sent below as 初中_写人_400-600.
        choose(tab, new int[][]{{R.id.dbcnitem1, 2}, {R.id.dbcnitem2, 1}, {R.id.dbcnitem3, 3}});
        ((EditText) tab.findViewById(R.id.edt_search)).setText("老师");
        tab.findViewById(R.id.tv_operate).performClick();
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 1, 20));
        assertEquals("老师，您辛苦了", ((VideoType) adapter.getItem(0)).title);
        assertTrue(StubServer.received().stream().anyMatch(line -> line.contains(
                "/search/ query=老师&filters=初中_写人_400-600&start_id=0&")));

        // English: the grade only.
        tab.findViewById(R.id.img_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 2 of the English grade dropdown is sent as 初中, alone in filters.
        choose(tab, new int[][]{{R.id.dbcnenitem, 1}, {R.id.dbenitem, 2}});
        ((EditText) tab.findViewById(R.id.edt_search)).setText("teacher");
        tab.findViewById(R.id.tv_operate).performClick();
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 5, 20));
        assertTrue(StubServer.received().stream().anyMatch(line -> line.matches(
                "POST https://se.afanti100.com/composition/search/\\?lang=en.* query=teacher&filters=初中&start_id=0&.*")));
    }

    @Test
    public void historyChipsAndTheirClear() throws Exception {
        View tab = open();
        ViewGroup chips = (ViewGroup) tab.findViewById(R.id.wv_search_history);
        // Nothing has been searched yet, so there are no history chips.
        assertEquals(0, chips.getChildCount());
        RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) ((EasyRecyclerView) tab.findViewById(R.id.recyclerView))
                .getRecyclerView().getAdapter();
        ((EditText) tab.findViewById(R.id.edt_search)).setText("老师");
        tab.findViewById(R.id.tv_operate).performClick();
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 10, 20));

        // Opening the tab again, in a new MainActivity, rebuilds the chips from Realm, so the
        // earlier search now shows as one chip.
        View again = open();
        ViewGroup chips2 = (ViewGroup) again.findViewById(R.id.wv_search_history);
        assertEquals(1, chips2.getChildCount());
        assertEquals("老师", ((TextView) chips2.getChildAt(0)).getText().toString());
        again.findViewById(R.id.img_search_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, chips2.getChildCount());
        // The clear removes both the chips and the Realm history rows.
        assertTrue(RealmHelper.getInstance().getSearchHistoryListAll().isEmpty());
    }

    /** Rule: a search the server never answers gives up ("没有啦") and hides the spinner. */
    @Test
    public void unansweredSearchGivesUp() throws Exception {
        View tab = open();
        View progress = ((EasyRecyclerView) tab.findViewById(R.id.recyclerView)).getProgressView();
        try {
            // Makes the server never answer composition/search; the finally block calls fault with
            // nulls so the fault does not reach later tests.
            StubServer.fault("composition/search", 0, "");
            ((EditText) tab.findViewById(R.id.edt_search)).setText("老师");
            tab.findViewById(R.id.tv_operate).performClick();
            // The spinner shows right after the click, before any answer.
            assertEquals(View.VISIBLE, progress.getVisibility());
            // The wait is 30 s, longer than elsewhere, since the toast comes only once the app
            // gives up on the request.
            assertTrue(StartApp.waitFor(() -> "没有啦".equals(ShadowToast.getTextOfLatestToast()), 30));
        } finally {
            StubServer.fault(null, 0, null);
        }
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void clearEmptyAndNoResult() throws Exception {
        View tab = open();
        RecyclerArrayAdapter adapter = (RecyclerArrayAdapter) ((EasyRecyclerView) tab.findViewById(R.id.recyclerView))
                .getRecyclerView().getAdapter();
        EditText box = (EditText) tab.findViewById(R.id.edt_search);
        box.setText("老师");
        // The clear icon shows once the box has text.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.img_clear).getVisibility());
        tab.findViewById(R.id.img_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", box.getText().toString());
        // Counts the search requests so far, to prove the empty-keyword search below sends none.
        long searches = StubServer.received().stream().filter(line -> line.contains("/search/ ")).count();
        tab.findViewById(R.id.tv_operate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(searches, StubServer.received().stream().filter(line -> line.contains("/search/ ")).count());

        // The server has no result for this keyword: the "没有啦" toast shows and the hot list's 5
        // items stay.
        box.setText("火星");
        tab.findViewById(R.id.tv_operate).performClick();
        assertTrue(StartApp.waitFor(() -> "没有啦".equals(ShadowToast.getTextOfLatestToast()), 20));
        assertEquals(5, adapter.getCount());
    }
}
