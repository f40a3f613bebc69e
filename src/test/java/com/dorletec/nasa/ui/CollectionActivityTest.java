/*
 * Seeds two collections, ids 4 and 5 with times 4 and 5, into Realm and opens CollectionActivity.
 * It checks that both rows are listed and that clicking row 1 opens a video screen titled with
 * item 4's title. It also checks that the clear button empties both the list and the stored
 * collections.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.Collection;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.ui.activitys.CollectionActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void listsOpensAndClears() throws Exception {
        String url = "http://203.0.113.10:81/youku/meiju/video/4.mp4";
        // Item 4's video URL is registered with ShadowMediaPlayer, with a 1000 ms duration and no
        // preparation delay, so the video screen can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        for (int i = 4; i <= 5; i++) {
            Collection c = new Collection();
            c.setId("" + i);
            c.setTitle(i == 4 ? "火星 第一季" : "地球脉动");
            c.setMoreUrl("http://203.0.113.10:81/youku/meiju/video/" + i + ".mp4");
            c.setTime(i);
            RealmHelper.getInstance().insertCollection(c);
        }
        Activity screen = StartApp.start(CollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class));
        final RecyclerView list = ((EasyRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());

        // Position 1 holds item 4, the older record, so the list shows the newest time first.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity video = StartApp.next(screen, 5);
        assertEquals("火星 第一季", ((TextView) video.findViewById(R.id.title_name)).getText().toString());

        screen.findViewById(R.id.rl_collect_clear).performClick();
        // Clearing must empty the adapter within the wait, and the database must be empty too.
        assertTrue(StartApp.waitFor(() -> list.getAdapter().getItemCount() == 0, 1));
        assertTrue(RealmHelper.getInstance().getCollectionList().isEmpty());
    }
}
