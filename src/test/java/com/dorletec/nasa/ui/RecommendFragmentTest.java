package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.ChineseActivity;
import com.dorletec.nasa.ui.activitys.MainActivity;
import com.dorletec.nasa.utils.PreUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J3: the daily picture, tab 1 of the main screen (the stand-in knows today as "The Milky Way over the Desert"). */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Picks the date (month 1-based) in the picker the page opens, and confirms. */
    private void pick(View page, int year, int month, int day) {
        page.findViewById(R.id.imgdate).performClick();
        ViewGroup picker = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.getChildAt(1)).updateDate(year, month - 1, day);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
    }

    @Test
    public void dailyPicture() throws Exception {
        StubServer.start();
        PreUtils.putString(app, "ismeiju", "1");
        PreUtils.putString(app, "isad", "1");
        MainActivity main = StartApp.start(MainActivity.class, new Intent(app, MainActivity.class));
        View page = ((FragmentPagerItemAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getPage(0).getView();
        TextView title = page.findViewById(R.id.txttitle);
        assertTrue(StartApp.waitFor(() -> title.getText().toString().equals("The Milky Way over the Desert"), 20));
        assertEquals(View.VISIBLE, page.findViewById(R.id.txttv).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_search).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.banner_container).getVisibility());

        int sent = StubServer.received().size();
        pick(page, 2500, 1, 1);
        StartApp.settle(500);
        assertEquals("当前日期无数据 !", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.received().stream().skip(sent).noneMatch(r -> r.contains("planetary/apod")));

        pick(page, 2019, 3, 7);
        assertTrue(StartApp.waitFor(() -> title.getText().toString().equals("The Pleiades Star Cluster"), 20));
        assertEquals("2019-03-07", ((TextView) page.findViewById(R.id.date)).getText().toString());

        page.findViewById(R.id.photo).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.findViewById(R.id.chinese).performClick();
        Intent chinese = shadowOf(main).getNextStartedActivity();
        assertEquals(ChineseActivity.class.getName(), chinese.getComponent().getClassName());
        assertEquals("http://sprite.phys.ncku.edu.tw/astrolab/mirrors/apod/ap190307.html", chinese.getStringExtra("url"));

        PreUtils.putString(app, "ismeiju", "0");
        PreUtils.putString(app, "isad", "0");
        main = StartApp.start(MainActivity.class, new Intent(app, MainActivity.class));
        page = ((FragmentPagerItemAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getPage(0).getView();
        assertEquals(View.GONE, page.findViewById(R.id.txttv).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_search).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.banner_container).getVisibility());
    }

    /** Rule: a past date the API lacks (a 404) is retried once, with today's date (not the day before), which then shows. */
    @Test
    public void unknownDateRetriesWithToday() throws Exception {
        StubServer.start();
        MainActivity main = StartApp.start(MainActivity.class, new Intent(app, MainActivity.class));
        View page = ((FragmentPagerItemAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getPage(0).getView();
        TextView title = page.findViewById(R.id.txttitle);
        assertTrue(StartApp.waitFor(() -> title.getText().toString().equals("The Milky Way over the Desert"), 20));
        pick(page, 2019, 3, 7);
        assertTrue(StartApp.waitFor(() -> title.getText().toString().equals("The Pleiades Star Cluster"), 20));

        int sent = StubServer.received().size();
        pick(page, 2019, 3, 1);
        assertTrue(StartApp.waitFor(() -> title.getText().toString().equals("The Milky Way over the Desert"), 20));
        StartApp.settle(1000);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<String> asked = StubServer.received().stream().skip(sent)
                .filter(r -> r.contains("planetary/apod")).collect(Collectors.toList());
        assertEquals(2, asked.size());
        assertTrue(asked.get(0).contains("date=2019-03-01"));
        assertTrue(asked.get(1).contains("date=" + today));
        assertEquals(today, ((TextView) page.findViewById(R.id.date)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
    }

    /** Rule: with no answer at all (a proxy that hangs up), three attempts, then the spinner hides and nothing shows. */
    @Test
    public void noAnswerThreeAttemptsThenSpinnerHides() throws Exception {
        StubServer.start();
        String port = System.getProperty("https.proxyPort");
        AtomicInteger attempts = new AtomicInteger();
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
            System.setProperty("https.proxyPort", String.valueOf(silent.getLocalPort()));
            MainActivity main = StartApp.start(MainActivity.class, new Intent(app, MainActivity.class));
            View page = ((FragmentPagerItemAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getPage(0).getView();
            assertTrue(StartApp.waitFor(() -> page.findViewById(R.id.loading).getVisibility() == View.GONE, 40));
            StartApp.settle(1000);
            assertEquals(3, attempts.get());
            assertEquals("", ((TextView) page.findViewById(R.id.txttitle)).getText().toString());
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }
}
