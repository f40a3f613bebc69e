package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.WelfareActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {

    /** Page 1 (10 pictures), more at the list's end up to the last page, then a refresh back to page 1. */
    @Test
    public void listsPicturesLoadsMoreAndRefreshes() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = StartApp.start(WelfareActivity.class, new Intent(app, WelfareActivity.class));
        EasyRecyclerView view = (EasyRecyclerView) screen.findViewById(R.id.recyclerView);
        RecyclerView list = view.getRecyclerView();
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        // The first page puts 10 items in the adapter; waitFor runs the main looper and polls for
        // up to 10 seconds.
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 10, 10));
        for (int count : new int[]{20, 25, 25}) {  // page 2, page 3 (the last 5), page 4 (none: the end)
            // getItemCount includes the footer row, unlike getCount, so this scrolls to the
            // footer; settle then advances the looper clock 300 ms so the load-more request can go
            // out and be answered.
            list.scrollToPosition(adapter.getItemCount() - 1);
            StartApp.settle(300);
            assertTrue(StartApp.waitFor(() -> adapter.getCount() == count, 10));
        }
        // Position 25 is the footer, the row right after the 25 data items (0 to 24).
        FrameLayout footer = (FrameLayout) list.findViewHolderForAdapterPosition(25).itemView;
        assertTrue(StartApp.waitFor(() -> footer.getChildAt(0) instanceof TextView
                && ((TextView) footer.getChildAt(0)).getText().toString().equals("没有更多了"), 10));

        // Pull to refresh: the SwipeRefreshLayout's listener (its finishing animation needs a drawn window).
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(view.getChildAt(0), "mListener")).onRefresh();
        // The refreshed first page replaces the 25 items rather than adding to them, so the count
        // falls back to 10.
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 10, 10));
    }
}
