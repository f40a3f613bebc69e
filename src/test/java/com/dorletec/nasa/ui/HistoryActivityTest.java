/*
 * Checks that the watch-history list follows the stored records. One record is inserted through
 * RealmHelper before HistoryActivity starts, and it shows as one row. Opening VideoInfoActivity
 * for a second video adds a row to the same list. The clear control then empties both the list and
 * the stored records. The list reference is taken once, so each later count is read from the same
 * adapter.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.Record;
import com.dorletec.nasa.model.bean.VideoInfo;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.ui.activitys.HistoryActivity;
import com.dorletec.nasa.ui.activitys.VideoInfoActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void listsGrowsOnWatchAndClears() throws Exception {
        String url = "http://203.0.113.10:81/youku/meiju/video/2.mp4";
        // Registers the second video's URL with ShadowMediaPlayer, with a 1000 ms duration, so the
        // player opened later has media info for that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Record record = new Record();
        record.setId("5");
        record.setTitle("地球脉动");
        record.setMoreUrl("http://203.0.113.10:81/youku/meiju/video/5.mp4");
        record.setTime(1);
        // The record must be stored before the activity starts, so that the first count is 1.
        RealmHelper.getInstance().insertRecord(record, 30);
        Activity screen = StartApp.start(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class));
        final RecyclerView list = ((EasyRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());

        VideoInfo info = new VideoInfo();
        info.setDataId("2");
        info.setTitle("宇宙时空之旅 第二季");
        info.setMoreURL(url);
        VideoInfoActivity.start(screen, info);
        // Watching the second video is what records it, so the row count rises from 1 to 2 only
        // after the video screen has opened.
        StartApp.next(screen, 5);
        assertEquals(2, list.getAdapter().getItemCount());

        screen.findViewById(R.id.rl_collect_clear).performClick();
        // The clear is polled with a bound of 1, and the database check that follows confirms that
        // storage was emptied as well as the adapter.
        assertTrue(StartApp.waitFor(() -> list.getAdapter().getItemCount() == 0, 1));
        assertTrue(RealmHelper.getInstance().getRecordList().isEmpty());
    }
}
