/*
 * Tests the video screen for one VideoInfo whose more URL holds two routes joined by "#". Starting
 * the screen makes its Jzvd the current player, with a JZMediaIjk interface, preparing the first
 * route. It also stores the video id in RealmHelper's history. The route popup lists both routes,
 * and picking the second switches the current player's URL. The collect control toggles: the first
 * click stores the collection and toasts, and the second removes it.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.VideoInfo;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.ui.activitys.VideoInfoActivity;
import com.dorletec.nasa.widget.JZMediaIjk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoInfoActivityTest {

    /**
     * The two routes of one video; both are registered with ShadowMediaPlayer before the screen
     * starts.
     */
    static final String A = "http://203.0.113.10:81/youku/meiju/video/1-a.mp4";
    static final String B = "http://203.0.113.10:81/youku/meiju/video/1-b.mp4";

    @Test
    public void playsRoutesCollectsAndRecords() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // On Wi-Fi, so Jzvd plays without asking first.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        for (String url : new String[]{A, B}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        VideoInfo info = new VideoInfo();
        info.setDataId("1");
        info.setTitle("宇宙时空之旅 第一季");
        // Joining with "#" gives two routes: A is the one the player starts with, and both appear
        // as popup entries.
        info.setMoreURL(A + "#" + B);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoInfoActivity.start(host, info);
        Activity screen = StartApp.next(host, 5);

        Jzvd player = (Jzvd) screen.findViewById(R.id.videoplayer);
        assertEquals("宇宙时空之旅 第一季", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertTrue(player.mediaInterface instanceof JZMediaIjk);
        // The state is read right after start, while the player is still preparing, so the test
        // does not wait for playback.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertEquals(A, player.jzDataSource.getCurrentUrl());
        // The history record already exists once the screen is open, before any playback.
        assertTrue(RealmHelper.getInstance().queryRecordId("1"));

        screen.findViewById(R.id.dbluxian).performClick();
        ListPopupWindow routes = shadowOf((Application) app).getLatestListPopupWindow();
        assertEquals(2, routes.getListView().getAdapter().getCount());
        // Item 1 is B; the check reads Jzvd.CURRENT_JZVD and not the saved player reference.
        routes.performItemClick(1);
        assertEquals(B, Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl());

        screen.findViewById(R.id.rl_collect).performClick();
        assertTrue(RealmHelper.getInstance().queryCollectionId("1"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The settle gives the first collect time to finish before the second click; the removal
        // is then polled with a bound of 1.
        StartApp.settle(100);
        screen.findViewById(R.id.rl_collect).performClick();
        assertTrue(StartApp.waitFor(() -> !RealmHelper.getInstance().queryCollectionId("1"), 1));
    }
}
