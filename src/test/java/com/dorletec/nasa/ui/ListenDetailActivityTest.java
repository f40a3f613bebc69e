/*
 * Drives the listen-detail screen under Robolectric. It starts the screen from a plain host
 * activity with an id, a picture URL, a media URL and a title. It then checks the title text, that
 * the picture's GET reached StubServer once the thumbnail has a drawable, and that the MyJzvdStd
 * player became the current Jzvd with the media URL. Since nothing renders, the test hands the
 * TextureView a surface itself. It then waits for the player to report playing and for the
 * shadowed MediaPlayer to reach STARTED. A click on the back control must finish the activity.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.dorletec.nasa.R;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.ListenDetailActivity;
import com.dorletec.nasa.widget.MyJzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** ListenDetailActivity.start shows the title and picture and plays the media URL. */
@RunWith(RobolectricTestRunner.class)
public class ListenDetailActivityTest {

    @Test
    public void showsTitleAndPictureAndPlaysMedia() throws Exception {
        StubServer.start();
        String pic = "http://listen.iciba.com/pic/bvoa/10013.jpg";
        String media = "http://listen.iciba.com/media/bvoa/10013.mp3";
        // Without a ShadowMediaPlayer entry for this URL, the shadow has no info for the source
        // the player is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // On Wi-Fi the player starts at once (on mobile data it asks first).
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A bare Activity serves as the caller, so start gets a real context and the launched
        // activity can be read back through StartApp.next.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ListenDetailActivity.start(host, "10013", pic, media, "Scientists Find Water on the Moon #13");
        Activity detail = StartApp.next(host, 5);

        assertEquals("Scientists Find Water on the Moon #13",
                ((TextView) detail.findViewById(R.id.title_name)).getText().toString());
        MyJzvdStd player = (MyJzvdStd) detail.findViewById(R.id.videoplayer);
        // The thumbnail loads asynchronously, so the test polls for a drawable and only then
        // checks the server log for the picture request.
        assertTrue(StartApp.waitFor(() -> player.thumbImageView.getDrawable() != null, 20));
        assertTrue(StubServer.received().contains("GET " + pic));
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertEquals(media, player.jzDataSource.getCurrentUrl().toString());
        // The player prepares once its TextureView has a surface, which a device's renderer gives it.
        StartApp.settle(300);
        // Calling the surface listener directly plays the renderer's part and is what lets the
        // player go on to prepare the media.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 220);
        assertTrue(StartApp.waitFor(() -> player.state == Jzvd.STATE_PLAYING, 20));
        // The media interface is cast to JZMediaSystem to reach its MediaPlayer, whose shadow
        // reports both the state and the data source.
        ShadowMediaPlayer played = shadowOf(((JZMediaSystem) player.mediaInterface).mediaPlayer);
        // Jzvd starts the MediaPlayer on its own media thread, after it reports playing.
        assertTrue(StartApp.waitFor(() -> played.getState() == ShadowMediaPlayer.State.STARTED, 20));
        assertEquals(DataSource.toDataSource(media), played.getDataSource());

        detail.findViewById(R.id.rl_back).performClick();
        // Idling the main looper runs the work queued by the back click before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }
}
