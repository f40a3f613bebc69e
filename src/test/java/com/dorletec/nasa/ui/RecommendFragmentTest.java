/*
 * Tests the daily-picture page, the first main tab, against StubServer's answers. One helper
 * drives the page's date popup and confirms it. Another reduces the server log, from a given index
 * on, to the dates of the picture-API requests. The tests cover several behaviours: the default
 * picture, and how ismeiju and isad show or hide three views; a date with no data toasting without
 * any request; a chosen date loading its picture and opening a Chinese page for that date; and
 * failed or unanswered requests retrying earlier days, three attempts in all.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.ChineseActivity;
import com.dorletec.nasa.utils.PreUtils;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The daily picture, tab 1 of the main screen (the stand-in knows today as "The Milky Way over the Desert"). */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {
    /**
     * The Robolectric application, used for preferences and for looking up the latest popup
     * window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Picks the date (month 1-based) in the picker the page opens, and confirms. */
    private void pick(View page, int year, int month, int day) {
        page.findViewById(R.id.imgdate).performClick();
        // The popup content is read by child position: child 1 is the DatePicker, and child 1 of
        // child 0 is the confirm control, so a layout change in the popup breaks this helper.
        ViewGroup picker = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.getChildAt(1)).updateDate(year, month - 1, day);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void dailyPicture() throws Exception {
        StubServer.start();
        // Both flags are set before the tab is built; the end of the test clears them and builds
        // the tab again to see the hidden state.
        PreUtils.putString(app, "ismeiju", "1");
        PreUtils.putString(app, "isad", "1");
        View page = StartApp.mainTab(0);
        TextView title = page.findViewById(R.id.txttitle);
        assertTrue(StartApp.waitFor(() -> title.getText().toString().equals("The Milky Way over the Desert"), 20));
        assertEquals(View.VISIBLE, page.findViewById(R.id.txttv).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_search).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.banner_container).getVisibility());

        // Counting the log first lets the later check look only at what the year-2500 pick sent.
        int sent = StubServer.received().size();
        // A date in the year 2500 must be refused before any request: the toast shows, and no
        // planetary/apod line follows the count taken above.
        pick(page, 2500, 1, 1);
        StartApp.settle(500);
        assertEquals("当前日期无数据 !", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.received().stream().skip(sent).noneMatch(r -> r.contains("planetary/apod")));

        pick(page, 2019, 3, 7);
        // For 2019-03-07 the stub returns a picture, so both the title and the date field change;
        // month 3 is passed to the picker as index 2.
        assertTrue(StartApp.waitFor(() -> title.getText().toString().equals("The Pleiades Star Cluster"), 20));
        assertEquals("2019-03-07", ((TextView) page.findViewById(R.id.date)).getText().toString());

        page.findViewById(R.id.photo).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The url extra is built from the shown date: 2019-03-07 gives ap190307.html, with the
        // year, month and day as two digits each.
        page.findViewById(R.id.chinese).performClick();
        Intent chinese = shadowOf(app).getNextStartedActivity();
        assertEquals(ChineseActivity.class.getName(), chinese.getComponent().getClassName());
        assertEquals("http://sprite.phys.ncku.edu.tw/astrolab/mirrors/apod/ap190307.html", chinese.getStringExtra("url"));

        PreUtils.putString(app, "ismeiju", "0");
        PreUtils.putString(app, "isad", "0");
        // A new tab built after both flags are set to "0" shows the text, search and banner views
        // as GONE.
        page = StartApp.mainTab(0);
        assertEquals(View.GONE, page.findViewById(R.id.txttv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_search).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.banner_container).getVisibility());
    }

    /** The dates of the picture requests since the first from of them. */
    private static List<String> asked(int from) {
        // The regex keeps only the date parameter, so a line containing "date=2019-03-10" yields
        // "2019-03-10"; lines before index from, and non-apod lines, are dropped.
        return StubServer.received().stream().skip(from).filter(r -> r.contains("planetary/apod"))
                .map(r -> r.replaceAll(".*date=([0-9-]+).*", "$1")).collect(Collectors.toList());
    }

    /**
     * Rule: a date the API lacks (a 404) is retried with the day before, which then shows; an answer
     * without a date, or no JSON at all, is retried the same way, three attempts in all.
     */
    @Test
    public void failedDateRetriesTheDayBefore() throws Exception {
        StubServer.start();
        View page = StartApp.mainTab(0);
        TextView title = page.findViewById(R.id.txttitle);
        assertTrue(StartApp.waitFor(() -> title.getText().toString().equals("The Milky Way over the Desert"), 20));

        int sent = StubServer.received().size();
        // The 10th gets no picture, so the page asks for the 9th, which shows; exactly these two
        // requests are sent and the date field reads 2019-03-09.
        pick(page, 2019, 3, 10);
        assertTrue(StartApp.waitFor(() -> title.getText().toString().equals("Jupiter's Great Red Spot"), 20));
        assertEquals("2019-03-09", ((TextView) page.findViewById(R.id.date)).getText().toString());
        assertEquals(Arrays.asList("2019-03-10", "2019-03-09"), asked(sent));

        // Two bad bodies are tried in turn: JSON that has a code but no date, and a page that is
        // not JSON at all.
        for (String body : new String[]{"{\"code\":200}", "<html>busy</html>"}) {
            int from = StubServer.received().size();
            try {
                // With this fault set, each apod answer is the bad body, so every attempt fails
                // and the page keeps stepping back a day.
                StubServer.fault("planetary/apod", 200, body);
                pick(page, 2019, 3, 9);
                // The wait needs both three requests and a hidden spinner, so that the retrying
                // has ended before the dates are compared.
                assertTrue(StartApp.waitFor(() -> asked(from).size() == 3
                        && page.findViewById(R.id.loading).getVisibility() == View.GONE, 20));
            } finally {
                // Clearing the fault in finally keeps a failed assertion from leaving the stub
                // broken for the next loop pass or the next test.
                StubServer.fault(null, 0, null);
            }
            // Starting from the 9th, the three attempts are the 9th, the 8th and the 7th, and
            // nothing comes after them.
            assertEquals(Arrays.asList("2019-03-09", "2019-03-08", "2019-03-07"), asked(from));
        }
    }

    /** Rule: with no answer at all (a proxy that hangs up), three attempts, then the spinner hides and nothing shows. */
    @Test
    public void noAnswerThreeAttemptsThenSpinnerHides() throws Exception {
        StubServer.start();
        // The current proxy port is kept so that finally can restore it for later requests.
        String port = System.getProperty("https.proxyPort");
        AtomicInteger attempts = new AtomicInteger();
        // Port 0 lets the system choose a free port; the thread accepts each connection, counts it
        // and closes it at once, so a client never gets an answer.
        try (ServerSocket silent = new ServerSocket(0)) {
            new Thread(() -> {
                try {
                    while (true) {
                        Socket socket = silent.accept();
                        attempts.incrementAndGet();
                        socket.close();
                    }
                } catch (Exception e) {
                    // closed when the test ends
                }
            }).start();
            // Pointing the JDK's https.proxyPort property at this socket sends the page's HTTPS
            // requests to it.
            System.setProperty("https.proxyPort", String.valueOf(silent.getLocalPort()));
            View page = StartApp.mainTab(0);
            assertTrue(StartApp.waitFor(() -> page.findViewById(R.id.loading).getVisibility() == View.GONE, 40));
            // The extra second after the spinner hides gives any late retry time to connect, so a
            // count of exactly three also shows that there was no fourth attempt.
            StartApp.settle(1000);
            assertEquals(3, attempts.get());
            assertEquals("", ((TextView) page.findViewById(R.id.txttitle)).getText().toString());
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }
}
