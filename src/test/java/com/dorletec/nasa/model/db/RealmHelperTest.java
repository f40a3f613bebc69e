/*
 * Inserts records v1 to v32, with times 1 to 32, through insertRecord with a cap of 30. It expects
 * 30 records to remain, newest time first, so v32 comes first and v3 last. The two oldest are
 * dropped, and queryRecordId confirms v2 is gone.
 */
package com.dorletec.nasa.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorletec.nasa.model.bean.Record;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    @Test
    public void insertRecordKeepsThe30Newest() {
        for (int i = 1; i <= 32; i++) {
            Record record = new Record();
            record.setId("v" + i);
            record.setTime(i);
            RealmHelper.getInstance().insertRecord(record, 30);
        }
        List<Record> list = RealmHelper.getInstance().getRecordList();
        assertEquals(30, list.size());
        assertEquals("v32", list.get(0).getId());
        assertEquals("v3", list.get(29).getId());
        assertFalse(RealmHelper.getInstance().queryRecordId("v2"));
    }
}
