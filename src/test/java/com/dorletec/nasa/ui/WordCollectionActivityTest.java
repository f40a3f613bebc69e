/*
 * Stores three words in the Realm word collection, then opens the saved-words screen. The screen
 * must list them alphabetically under one letter header each, and a tap on a word must open the
 * detail screen with that word's stored JSON. The clear button must empty both the list and the
 * Realm collection.
 */
package com.dorletec.nasa.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorletec.nasa.R;
import com.dorletec.nasa.model.bean.Word;
import com.dorletec.nasa.model.db.RealmHelper;
import com.dorletec.nasa.stub.StartApp;
import com.dorletec.nasa.ui.activitys.WordCollectionActivity;
import com.dorletec.nasa.ui.activitys.WordDetailActivity;

import me.yokeyword.indexablerv.IndexableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordCollectionActivityTest {

    @Test
    public void listsOpensAndClearsSavedWords() throws Exception {
        // The words are inserted out of alphabetical order, so the order checked below comes from
        // the screen's own sorting.
        String[] saved = {"run", "apple", "book"};
        for (int i = 0; i < saved.length; i++) {
            Word word = new Word();
            word.setId(saved[i]);
            word.setWord(saved[i]);
            word.setMeans("释义" + i);
            word.setJson("{'errno':0,'baesInfo':{'translate_type':1,'word_name':'" + saved[i] + "'}}");
            // i runs from 0 to 2, so apple gets the means "释义1" and time 1001, and each word has
            // its own id.
            word.setTime(1000 + i);
            RealmHelper.getInstance().insertWordCollection(word);
        }
        Application app = RuntimeEnvironment.getApplication();
        WordCollectionActivity a = StartApp.start(WordCollectionActivity.class, new Intent(app, WordCollectionActivity.class));
        RecyclerView list = (RecyclerView) ((IndexableLayout) a.findViewById(R.id.indexableLayout)).getChildAt(0);
        // Three words plus one header for each first letter (A, B, R) make 6 rows.
        assertEquals(6, list.getAdapter().getItemCount()); // A apple B book R run
        assertEquals("A", ((TextView) list.getChildAt(0).findViewById(R.id.tv_index)).getText().toString());
        assertEquals("apple", ((TextView) list.getChildAt(1).findViewById(R.id.tv_word)).getText().toString());
        assertEquals("释义1", ((TextView) list.getChildAt(1).findViewById(R.id.tv_means)).getText().toString());

        // Child 0 is the "A" header, so child 1 is apple's row.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The stored JSON reaches the detail screen unchanged under the "json" extra.
        assertEquals("{'errno':0,'baesInfo':{'translate_type':1,'word_name':'apple'}}", opened.getStringExtra("json"));

        a.findViewById(R.id.rl_collect_clear).performClick();
        // Clearing empties the adapter at once, with no looper run in between, and also removes
        // the Realm rows.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(RealmHelper.getInstance().getWordCollectionList().isEmpty());
    }
}
