/*
 * Tests the comment screen for one request. After the splash registers a user and stores the
 * config, the test opens PinlunActivity for item 202. It checks the title, that the banner is
 * hidden while isad is "0", and the first loaded comment. It then posts a comment through the
 * dialog, waits for it to appear first in the list, and checks that the POST carried the stored
 * id, type 2 and tag 202. Setting isad to "1" and opening the screen again shows the banner, so
 * the flag is read when the screen is built.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.VideoMp4;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.PinlunActivity;
import com.dorletec.nasa.utils.PreUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PinlunActivityTest {

    /** The request's title and comments; a comment posted through the dialog shows after the refresh;
     * the banner only when the config's isad is "1". */
    @Test
    public void showsTheCommentsOfARequestAndPostsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = StartApp.launch(); // registers the user (adduser.php -> pref id), reads the config (isad 0)
        // The registration id and the config flag are both written asynchronously, so the screen
        // is opened only once the id is non-empty and isad equals "0".
        assertTrue(StartApp.waitFor(() -> !PreUtils.getString(app, "id", "").isEmpty()
                && PreUtils.getString(app, "isad", "").equals("0"), 10));
        Activity screen = open(splash);
        assertEquals(View.GONE, screen.findViewById(R.id.banner_container).getVisibility());
        assertEquals("My Hometown", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        RecyclerArrayAdapter<VideoType> comments = (RecyclerArrayAdapter<VideoType>)
                ((EasyRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
        assertTrue(StartApp.waitFor(() -> comments.getCount() > 0, 10));
        assertEquals("Start with what you see from your window.", comments.getItem(0).description);

        String id = PreUtils.getString(app, "id", "");
        // Adding nanoTime makes the text unique, so neither the list match nor the log match can
        // hit an older comment.
        String text = "Write about the river " + System.nanoTime();
        screen.findViewById(R.id.ll_again).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(StartApp.waitFor(() -> text.equals(comments.getItem(0).description), 10));
        // The matched log line must be a POST to addcomment.php whose form has the id followed by
        // "&" and the fields "type=2&tag=202&" next to each other, so it pins both the values and
        // the adjacency of those fields.
        assertTrue(StubServer.received().stream().anyMatch(l -> l.startsWith("POST ") && l.contains("addcomment.php")
                && l.contains("imei=" + id + "&") && l.contains("type=2&tag=202&") && l.contains(text)));
        PreUtils.putString(app, "isad", "1");
        // open builds a new PinlunActivity from the same splash, so its banner reflects the flag
        // as it stands at creation.
        assertEquals(View.VISIBLE, open(splash).findViewById(R.id.banner_container).getVisibility());
    }

    /**
     * Builds a VideoMp4 with id 202 and a title, starts PinlunActivity with it, and returns the
     * newly launched activity; the id is what appears as tag in the posted comment.
     */
    private static Activity open(Activity from) throws Exception {
        VideoMp4 item = new VideoMp4();
        item.id = "202";
        item.title = "My Hometown";
        PinlunActivity.start(from, item);
        return StartApp.next(from, 5);
    }
}
