/*
 * Starts ChineseActivity through its static start helper from a bare activity and takes the screen
 * that was launched. It checks that the title view shows the passed title and that the WebView
 * last loaded the passed URL. Clicking the back area must finish the activity.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.ui.activitys.ChineseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChineseActivityTest {

    /** Title shown, the URL loaded, back finishes. */
    @Test
    public void showsTitleLoadsUrlAndBackFinishes() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://sprite.phys.ncku.edu.tw/astrolab/mirrors/apod/ap190307.html";
        ChineseActivity.start(from, url, "AOD每日一图中文");
        // The new activity is obtained from the launching one, so it really came from
        // ChineseActivity.start.
        Activity page = StartApp.next(from, 5);
        assertEquals("AOD每日一图中文", ((TextView) page.findViewById(R.id.title_name)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        page.findViewById(R.id.rl_back).performClick();
        assertTrue(page.isFinishing());
    }
}
