/*
 * Checks that MainActivity, started through its static start from a plain activity, holds a
 * SwipeViewPager whose FragmentPagerItemAdapter has exactly three pages in a fixed order:
 * RecommendFragment, CardsFragment, then ZuowenFragment. StubServer is started first, so requests
 * made by the pages have something to answer.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorletec.nasa.R;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.MainActivity;
import com.dorletec.nasa.ui.fragments.CardsFragment;
import com.dorletec.nasa.ui.fragments.RecommendFragment;
import com.dorletec.nasa.ui.fragments.ZuowenFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.dorletec.nasa.widget.SwipeViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The three top screens as tabs. */
    @Test
    public void startShowsThreeTabs() throws Exception {
        StubServer.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(from);
        Activity main = StartApp.next(from, 5);
        assertTrue(main instanceof MainActivity);
        FragmentPagerItemAdapter adapter =
                (FragmentPagerItemAdapter) ((SwipeViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        // The positions checked below are the tab order, so reordering the pages in the adapter
        // fails these assertions.
        assertEquals(3, adapter.getCount());
        assertEquals(RecommendFragment.class, adapter.getPage(0).getClass());
        assertEquals(CardsFragment.class, adapter.getPage(1).getClass());
        assertEquals(ZuowenFragment.class, adapter.getPage(2).getClass());
    }
}
