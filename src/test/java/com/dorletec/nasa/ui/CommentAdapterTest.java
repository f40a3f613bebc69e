/*
 * Puts CommentAdapter in a RecyclerView inside a bare activity and adds two VideoType items. It
 * checks the first row's name, its score shown as a percentage and its HTML description reduced to
 * text. For each row it taps the upload button, confirms the dialog and waits for the stub's
 * toast, then checks that a POST to addgarbage.php carried that name and picture. An item with no
 * name or picture must upload both as empty values.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.VideoType;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.stub.StubServer;
import com.dorletec.nasa.ui.adapter.CommentAdapter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentAdapterTest {
    static final String PIC = "http://203.0.113.10:81/youku/meiju/pic/1.jpg";

    @Test
    public void bindsAndUploadsNames() throws Exception {
        StubServer.start();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        CommentAdapter adapter = new CommentAdapter(a);
        list.setAdapter(adapter);
        a.setContentView(list);
        // Each row holds a name, a score and the toast the stub is expected to answer with for
        // that name.
        String[][] items = {{"旧报纸", "0.8765", "上传成功!"}, {"塑料瓶", "1", "该物品名称已上传!"}};
        for (String[] item : items) {
            VideoType type = new VideoType();
            type.msg = item[0];
            type.score = item[1];
            type.description = "<b>可回收物</b>";
            type.userPic = PIC;
            adapter.addAll(Collections.singletonList(type));
        }
        StartApp.settle(200);
        assertEquals(items[0][0], ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString());
        // A score of 0.8765 is shown as 87.65, times 100 with two decimals.
        assertEquals("匹配度：87.65%", ((TextView) list.getChildAt(0).findViewById(R.id.tv_yes)).getText().toString());
        // The bold tags in the description are dropped and only the text is shown.
        assertEquals("可回收物", ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment)).getText().toString());

        for (int i = 0; i < items.length; i++) {
            list.getChildAt(i).findViewById(R.id.tv_no).performClick();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            String toast = items[i][2];
            // The expected toast differs between the two items, so the stub's answer depends on
            // the name sent.
            assertTrue(StartApp.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10));
            String name = items[i][0];
            assertTrue(StubServer.received().stream().anyMatch(r -> r.startsWith("POST ")
                    && r.contains("addgarbage.php") && r.contains("garbagename=" + name) && r.contains("pic=" + PIC)));
        }

        // an item without a name or picture uploads them empty
        adapter.addAll(Collections.singletonList(new VideoType()));
        list.scrollToPosition(2);
        StartApp.settle(200);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_no).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(StartApp.waitFor(() -> "上传成功!".equals(ShadowToast.getTextOfLatestToast()), 10));
        // The missing fields are sent as empty form values, not left out of the request.
        assertTrue(StubServer.received().stream().anyMatch(r -> r.contains("addgarbage.php")
                && r.contains("garbagename=&pic=&")));
    }
}
