/*
 * Tests the feedback screen against StubServer. A helper starts SuggestActivity and waits until
 * ten comments, the first page, are shown. The first test scrolls to load a second page, then
 * posts a comment that must appear at the top. Other tests cover the rules that refuse too-short
 * text, too-long text and a user without an id, none of which may reach addcomment.php. They also
 * cover a failure toast when the server refuses or never answers, and the yes vote being sent once
 * while a second tap only toasts.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.activitys.SuggestActivity;
import com.dorletec.nasa.utils.PreUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    /** The feedback screen started by its intent, once its first page of comments is shown. */
    private static RecyclerView open() throws Exception {
        // Each test opens the screen through here, so StubServer is started before the screen asks
        // for its list.
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity a = StartApp.start(SuggestActivity.class, new Intent(app, SuggestActivity.class));
        RecyclerView rv = ((EasyRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
        // Waiting for exactly 10 confirms that the first page alone is loaded, before any scroll
        // asks for more.
        assertTrue(StartApp.waitFor(() -> ((RecyclerArrayAdapter) rv.getAdapter()).getCount() == 10, 10));
        return rv;
    }

    @Test
    public void pagesAndPostsComments() throws Exception {
        // launch is called only so that the splash stores a user id; the returned activity is not
        // used.
        StartApp.launch(); // the splash registers the user
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(StartApp.waitFor(() -> !PreUtils.getString(app, "id", "").isEmpty(), 10));
        RecyclerView rv = open();
        RecyclerArrayAdapter<VideoType> adapter = (RecyclerArrayAdapter<VideoType>) rv.getAdapter();
        // Scrolling to the last item loads the next page, and the count goes from 10 to 12.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(StartApp.waitFor(() -> adapter.getCount() == 12, 10));

        ((Activity) rv.getContext()).findViewById(R.id.ll_again).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("反馈一下：图片很清晰");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The wait needs both the success toast and the new text at position 0, so a toast without
        // the list refresh does not pass.
        assertTrue(StartApp.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())
                && "反馈一下：图片很清晰".equals(adapter.getItem(0).description), 10));
        // The POST must carry the comment text and the stored id as imei.
        assertTrue(StubServer.received().stream().anyMatch(r -> r.contains("addcomment.php")
                && r.contains("comment=反馈一下：图片很清晰") && r.contains("imei=" + PreUtils.getString(app, "id", ""))));
    }

    @Test
    public void commentLengthAndUserRules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed id makes the user registered, so the length rules are reached instead of the
        // missing-user toast.
        PreUtils.putString(app, "id", "1001");
        RecyclerView rv = open();
        int before = StubServer.received().size();
        // 201 copies of one character form the over-long case; the four-character and the
        // 201-character texts each expect their own toast.
        char[] tooLong = new char[201];
        Arrays.fill(tooLong, '长');
        String[][] cases = {{"四个字呀", "评论少于5个字"}, {new String(tooLong), "评论过长"}};
        for (String[] c : cases) {
            ((Activity) rv.getContext()).findViewById(R.id.ll_again).performClick();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            dialog.getInputEditText().setText(c[0]);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }

        // With the id cleared, the click must toast and open no new dialog, which is checked by
        // comparing the latest dialog before and after.
        PreUtils.putString(app, "id", "");
        MaterialDialog last = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((Activity) rv.getContext()).findViewById(R.id.ll_again).performClick();
        assertEquals("用户未注册", ShadowToast.getTextOfLatestToast());
        assertEquals(last, ShadowDialog.getLatestDialog());
        // The settle gives any stray request time to arrive before the log since before is
        // searched for addcomment.php.
        StartApp.settle(500);
        assertTrue(StubServer.received().subList(before, StubServer.received().size()).stream()
                .noneMatch(r -> r.contains("addcomment.php")));
    }

    /** Rule: a post the server refuses (an error code) or never answers toasts a failure. */
    @Test
    public void refusedOrUnansweredPostFails() throws Exception {
        PreUtils.putString(RuntimeEnvironment.getApplication(), "id", "1001");
        Activity a = (Activity) open().getContext();
        // The two faults are a 200 answer whose JSON code is "500", and status 0 with an empty
        // body.
        Object[][] faults = {{200, "{\"code\":\"500\"}"}, {0, ""}};
        try {
            for (Object[] fault : faults) {
                StubServer.fault("addcomment.php", (Integer) fault[0], (String) fault[1]);
                // Counting toasts first makes the wait look for a new toast, because after the
                // first pass the failure text would already match.
                int toasts = ShadowToast.shownToastCount();
                a.findViewById(R.id.ll_again).performClick();
                MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
                dialog.getInputEditText().setText("反馈一下：发不出去");
                dialog.getActionButton(DialogAction.POSITIVE).performClick();
                assertTrue(StartApp.waitFor(() -> ShadowToast.shownToastCount() > toasts, 20));
                assertEquals("评论失败", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // Clearing the fault in finally keeps it from leaking into later tests.
            StubServer.fault(null, 0, null);
        }
    }

    @Test
    public void votesOncePerComment() throws Exception {
        RecyclerView rv = open();
        // The first visible row's yes control is used for both taps.
        TextView yes = (TextView) rv.getChildAt(0).findViewById(R.id.tv_yes);
        yes.performClick();
        assertTrue(StartApp.waitFor(() -> "谢谢反馈!".equals(ShadowToast.getTextOfLatestToast()), 10));
        int votes = StubServer.received().size();
        // The newest log entry must be the vote POST to yesorno.php with yes=1, and the log size
        // at this point is the baseline for the second tap.
        assertTrue(StubServer.received().get(votes - 1).matches("POST .*yesorno.php .*yes=1.*"));
        yes.performClick();
        StartApp.settle(500);
        assertEquals("已反馈!", ShadowToast.getTextOfLatestToast());
        // The second tap toasts and sends nothing, so the request count stays the same.
        assertEquals(votes, StubServer.received().size());
    }
}
