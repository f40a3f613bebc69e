/*
 * Tests the search screen. Pressing the search control with an empty field toasts instead of
 * searching. After a keyword is typed, a search sends search.php with that key to StubServer and
 * lists two videos. Clicking the second row opens the video screen with that video's title. The
 * row's media URL is registered with ShadowMediaPlayer first, so the opened player has info for
 * it.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.SearchActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void keywordFindsVideosThatOpen() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://203.0.113.10:81/youku/meiju/video/2.mp4"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        StubServer.start();
        Activity screen = StartApp.start(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        screen.findViewById(R.id.tv_operate).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edt_search)).setText("宇宙");
        // The short settle gives the text change time to be handled before the search control is
        // pressed.
        StartApp.settle(100);
        screen.findViewById(R.id.tv_operate).performClick();
        final RecyclerView list = ((EasyRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        assertTrue(StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2, 10));
        // The whole log is checked as one string, with the key matched as typed, not
        // percent-encoded.
        assertTrue(StubServer.received().toString().contains("search.php?key=宇宙"));

        // Position 1 is the second result, the video whose title the next screen must show.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity video = StartApp.next(screen, 5);
        assertEquals("宇宙时空之旅 第二季", ((TextView) video.findViewById(R.id.title_name)).getText().toString());
    }
}
