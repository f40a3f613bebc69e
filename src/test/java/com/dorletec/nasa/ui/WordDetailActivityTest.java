/*
 * Drives the word detail screen through its static start method with lookup JSON, then launches
 * the activity that was started. One test reads the cards built for a phrase translation
 * (translate_type 2) and for a single-word lookup (type 1). The other toggles the word in and out
 * of the Realm collection and plays its pronunciation through Robolectric's media player shadow.
 * The field player is read by reflection to check that each new tap releases the previous player
 * and that destroying the screen releases the last one.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dorletec.nasa.R;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.ui.activitys.WordDetailActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WordDetailActivityTest {
    /**
     * This URL is both in the lookup JSON and the key registered with ShadowMediaPlayer below, so
     * the shadow player can prepare it.
     */
    static final String MP3 = "http://203.0.113.10:81/youku/word/run.mp3";
    /**
     * A single-word lookup with one symbol, exchange forms, a synonym, a phrase and one sentence
     * whose tts_mp3 is empty; it yields four cards.
     */
    static final String RUN = "{'errno':0,'baesInfo':{'translate_type':1,'word_name':'run','symbols':[{'ph_en':'rʌn',"
            + "'ph_am':'rʌn','ph_am_mp3':'" + MP3 + "','parts':[{'part':'v.','means':['跑','运行']}]}],"
            + "'exchange':{'word_pl':['runs'],'word_past':['ran']}},"
            + "'synonym':[{'part_name':'v.','means':[{'word_mean':'跑','cis':['sprint']}]}],"
            + "'phrase':[{'cizu_name':'run out','jx':[{'jx_en_mean':'use up','jx_cn_mean':'用完'}]}],"
            + "'sentence':[{'Network_en':'I run.','Network_cn':'我跑。','tts_mp3':''}]}";

    /** Card i as the screen's adapter binds it: "title|means|" then ♥ if the collect icon shows, ♪ if the speaker does. */
    private static String card(Activity screen, int i) {
        RecyclerView rv = ((EasyRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        // A fresh holder is created and bound for position i instead of reading on-screen
        // children, so any card can be read whether or not it is laid out.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, i);
        View v = holder.itemView;
        return ((TextView) v.findViewById(R.id.tv_title)).getText() + "|" + ((TextView) v.findViewById(R.id.tv_title2)).getText()
                + "|" + (v.findViewById(R.id.img_video).getVisibility() == View.VISIBLE ? "♥" : "")
                + (v.findViewById(R.id.img_fayin).getVisibility() == View.VISIBLE ? "♪" : "");
    }

    @Test
    public void cardsFromBothLookupTypes() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 2 JSON: the translation result plus one sentence that does carry an mp3, which
        // gives two cards.
        WordDetailActivity.start(from, "{'errno':'0','baesInfo':{'translate_type':2,'translate_result':'你好世界',"
                + "'word_name':'hello world','translate_msg':'翻译结果'},"
                + "'sentence':[{'Network_en':'Hello world!','Network_cn':'你好，世界！','tts_mp3':'" + MP3 + "'}]}");
        // next takes the intent started from the plain activity and creates and resumes the screen
        // it names.
        Activity a = StartApp.next(from, 5);
        assertEquals(2, ((EasyRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter().getItemCount());
        assertEquals("你好世界|hello world\n翻译结果|", card(a, 0));
        // The sentence card shows ♪ because its tts_mp3 is set.
        assertEquals("例句:Hello world!|你好，世界！|♪", card(a, 1));

        WordDetailActivity.start(from, RUN);
        a = StartApp.next(from, 5);
        assertEquals(4, ((EasyRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter().getItemCount());
        // The head card joins the phonetics, the parts and the exchange forms; arrays show as
        // their JSON text, such as ["跑","运行"]. Both the heart and the speaker icons are visible.
        assertEquals("run|英:[rʌn]   美:[rʌn] \n\nv. [\"跑\",\"运行\"]\n\n复数:[\"runs\"]  过去式:[\"ran\"]\n|♥♪", card(a, 0));
        assertEquals("同义词: v.|跑\n[\"sprint\"]\n|", card(a, 1));
        assertEquals("词组:run out|use up\n用完|", card(a, 2));
        assertEquals("例句:I run.|我跑。|", card(a, 3));
    }

    @Test
    public void collectsWordAndPlaysIt() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WordDetailActivity.start(from, RUN);
        Activity a = StartApp.next(from, 5);
        View head = ((EasyRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView().getChildAt(0);
        ImageView heart = (ImageView) head.findViewById(R.id.img_video);
        heart.performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(RealmHelper.getInstance().queryWordCollectionId("run"));
        // The resource id the drawable came from tells which heart shows: heart1 while collected,
        // heart after the second tap.
        assertEquals(R.mipmap.heart1, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(RealmHelper.getInstance().queryWordCollectionId("run"));
        assertEquals(R.mipmap.heart, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // Registers MP3 with a 1000 ms duration and a 0 ms preparation delay, so the shadow player
        // can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MP3), new ShadowMediaPlayer.MediaInfo(1000, 0));
        head.findViewById(R.id.img_fayin).performClick();
        assertEquals("语音加载中...", ShadowToast.getTextOfLatestToast());
        Field field = WordDetailActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        // Playback starts asynchronously after the toast, so this polls until the field holds a
        // player whose shadow is STARTED.
        assertTrue(StartApp.waitFor(() -> field.get(a) != null && ((ShadowMediaPlayer) Shadow.extract(field.get(a)))
                .getState() == ShadowMediaPlayer.State.STARTED, 5));
        assertEquals(DataSource.toDataSource(MP3), ((ShadowMediaPlayer) Shadow.extract(field.get(a))).getDataSource());

        // another tap releases the player before it, and leaving the screen the last one
        Object first = field.get(a);
        // A second tap must put a new player in the field.
        head.findViewById(R.id.img_fayin).performClick();
        assertTrue(StartApp.waitFor(() -> field.get(a) != first && ((ShadowMediaPlayer) Shadow.extract(field.get(a)))
                .getState() == ShadowMediaPlayer.State.STARTED, 5));
        // END is the state a MediaPlayer reaches after release(), so the first player was released
        // when the second one was made.
        assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(first)).getState());
        // Destroying the activity must release the current player too.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        assertEquals(ShadowMediaPlayer.State.END, ((ShadowMediaPlayer) Shadow.extract(field.get(a))).getState());
    }
}
