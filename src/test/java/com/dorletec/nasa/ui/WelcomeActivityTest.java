/*
 * Tests the splash screen started by StartApp.launch. On a normal run it must open MainActivity
 * with three pages and store ismeiju, isad and zhibourl from the config. It must also register the
 * user, storing an id and a nickname that contains a dash. Both the versioned config GET and the
 * adduser POST with the stored imei must be sent. The error test covers an app version the server
 * does not know and a proxy port with no listener, each of which must toast and still open the
 * main screen.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;

import com.dorletec.nasa.R;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.MainActivity;
import com.dorletec.nasa.utils.PreUtils;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** Config stored, user registered, then the main screen. */
    @Test
    public void splashStoresConfigRegistersUserAndOpensMain() throws Exception {
        // Counting the log first makes the request checks below look only at this launch.
        int sent = StubServer.received().size();
        Activity splash = StartApp.launch();
        Activity main = StartApp.next(splash, 20);
        assertTrue(main instanceof MainActivity);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("1", PreUtils.getString(app, "ismeiju", ""));
        assertEquals("0", PreUtils.getString(app, "isad", ""));
        assertEquals("http://203.0.113.10:81/youku/live/nasa-live.mp4", PreUtils.getString(app, "zhibourl", ""));
        // The id comes from registration and may be stored after the main screen opens, so it is
        // polled.
        assertTrue(StartApp.waitFor(() -> !PreUtils.getString(app, "id", "").isEmpty(), 10));
        assertTrue(PreUtils.getString(app, "nickname", "").contains("-"));
        // The config request carries the app version as a query parameter; the next test changes
        // that version to get an empty answer.
        assertTrue(StubServer.received().stream().skip(sent).anyMatch(r -> r.startsWith("GET http://203.0.113.10:88/getnasainfo.php?version=1.0")));
        assertTrue(StubServer.received().stream().skip(sent).anyMatch(r -> r.startsWith("POST http://203.0.113.10:81/youku/myenglish/adduser.php")
                && r.contains("imei=" + PreUtils.getString(app, "imei", ""))));
    }

    /** Errors: an unknown version ([]) and no answer each toast, and the main screen still opens. */
    @Test
    public void splashToastsOnEmptyAnswerAndOnNoAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With versionName set to "0.1", the config answer is the empty [] named in the javadoc,
        // so the splash toasts and stores no zhibourl.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.1";
        Activity splash = StartApp.launch();
        assertTrue(StartApp.next(splash, 20) instanceof MainActivity);
        assertTrue(ShadowToast.showedToast("获取数据出错"));
        assertEquals("", PreUtils.getString(app, "zhibourl", ""));

        String port = System.getProperty("http.proxyPort");
        // Try-with-resources closes the socket at once, leaving a port that nothing listens on, so
        // the connection through the HTTP proxy fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        }
        try {
            splash = StartApp.launch();
            assertTrue(StartApp.next(splash, 20) instanceof MainActivity);
            assertTrue(ShadowToast.showedToast("连接服务器出错"));
        } finally {
            // Restoring the port keeps later tests pointed at the proxy they had before.
            System.setProperty("http.proxyPort", port);
        }
    }
}
