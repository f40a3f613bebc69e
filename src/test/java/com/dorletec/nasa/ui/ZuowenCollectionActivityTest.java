package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.VideoMp4;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.PinlunActivity;
import com.dorletec.nasa.ui.activitys.ZuowenCollectionActivity;
import com.dorletec.nasa.utils.PreUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZuowenCollectionActivityTest {

    /** The requests of the imei in the prefs are listed; a tap opens their comments. */
    @Test
    public void listsTheUsersHelpRequestsAndOpensOne() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The screen reads this pref and sends it as the imei parameter of getqiuzhu.php, which is
        // checked below.
        PreUtils.putString(app, "imei", "860000000000001");
        Activity screen = StartApp.start(ZuowenCollectionActivity.class, new Intent(app, ZuowenCollectionActivity.class));
        RecyclerView list = ((EasyRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        assertTrue(StartApp.waitFor(() -> ((RecyclerArrayAdapter) list.getAdapter()).getCount() == 3, 10));
        // StubServer.received holds one line per request the server got.
        assertTrue(StubServer.received().stream().anyMatch(l -> l.contains("getqiuzhu.php?imei=860000000000001&")));
        // Running the looper lets the list lay out its rows, so a view holder exists for position
        // 1.
        StartApp.settle(300);
        View item = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("My Hometown", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());

        item.performClick();
        Activity comments = StartApp.next(screen, 5);
        assertTrue(comments instanceof PinlunActivity);
        // The tapped row's item reaches the comments screen as the Serializable "item" extra; row
        // 1 has id "202".
        assertEquals("202", ((VideoMp4) comments.getIntent().getSerializableExtra("item")).id);
        assertEquals("My Hometown", ((TextView) comments.findViewById(R.id.title_name)).getText().toString());
    }

    /** A user who never asked for help gets an empty list and is told so. */
    @Test
    public void aUserWithoutRequestsIsToldSo() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PreUtils.putString(app, "imei", "860000000000999");
        Activity screen = StartApp.start(ZuowenCollectionActivity.class, new Intent(app, ZuowenCollectionActivity.class));
        // The toast is the only sign of the empty answer, so the test waits for it before checking
        // the list.
        assertTrue(StartApp.waitFor(() -> "您还没有求助过网友".equals(ShadowToast.getTextOfLatestToast()), 10));
        RecyclerView list = ((EasyRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        assertEquals(0, ((RecyclerArrayAdapter) list.getAdapter()).getCount());
    }
}
