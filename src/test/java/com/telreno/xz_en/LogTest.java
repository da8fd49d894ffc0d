/*
 * Robolectric tests of the translation log tab. Records are written through
 * Tab1Fragment.saveRecord, and then the tab's list, its title count, ten-row paging, per-row copy
 * and delete, and the confirmation before deleting all are checked against both the adapter and
 * the xUtils database. open builds each test's starting state, and row binds a row through the
 * fragment's own adapter.
 */
package com.telreno.xz_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.common.LogFragment;
import app.common.Tab1Fragment;
import app.logging.LogEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogTest extends Env {
    /**
     * Set by open, which every test must call before using row or text.
     */
    MainActivity activity;
    LogFragment log;

    /** Saves the translations as the translate screen does, then opens the log tab. */
    void open(int count) throws Exception {
        activity = launch();
        for (int i = 1; i <= count; i++) {
            // Records are saved in order in1 to inN, so inN, the newest, is expected at the top.
            Tab1Fragment.saveRecord(activity.homeFragment, "in" + i, "out" + i);
        }
        // The tab is opened after saving, so its first query already sees every record.
        activity.tab2.performClick();
        idle();
        log = activity.fragment2;
    }

    View row(int position) {
        return row(log.recyclerView, log.adapter, position);
    }

    String text(View row, int id) {
        // Casts to TextView; it is used for the text1 and text2 fields of a log row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNewestFirstWithTheCount() throws Exception {
        open(2);
        assertEquals("Translation log( 2 ) logs", log.titleText.getText().toString());
        assertEquals(2, log.recyclerView.getAdapter().getItemCount());
        assertEquals("in2", text(row(0), R.id.text1));
        // Row 1 holds the older of the two records, so its output is out1.
        assertEquals("out1", text(row(1), R.id.text2));
        // A record saved after opening is picked up by the downward pull, which reloads the list:
        // three rows, newest first.
        Tab1Fragment.saveRecord(activity.homeFragment, "in3", "out3");
        pull(log.rootView.findViewById(R.id.refreshLayout), 300);
        assertEquals("Translation log( 3 ) logs", log.titleText.getText().toString());
        assertEquals("in3", text(row(0), R.id.text1));
        assertEquals(3, log.logs.size());
    }

    @Test
    public void pagesTenAtATimeUntilNoMoreData() throws Exception {
        // 23 records load in pages of 10, 10 and 3.
        open(23);
        View layout = log.rootView.findViewById(R.id.refreshLayout);
        assertEquals(10, log.logs.size());
        // Scrolling to the last loaded row puts the list at its end, so the upward pull loads the
        // next page.
        log.recyclerView.scrollToPosition(9);
        idle();
        pull(layout, -300);
        assertEquals(20, log.logs.size());
        log.recyclerView.scrollToPosition(19);
        idle();
        pull(layout, -300);
        assertEquals(23, log.logs.size());
        // The last row is the oldest record.
        assertEquals("in1", log.logs.get(22).getText1());
        log.recyclerView.scrollToPosition(22);
        idle();
        // Once all 23 are loaded, another pull adds nothing and shows the toast instead.
        pull(layout, -300);
        assertEquals("no more data", ShadowToast.getTextOfLatestToast());
        assertEquals(23, log.logs.size());
    }

    @Test
    public void rowsCopyAndDeleteTheirOwnEntry() throws Exception {
        open(3);
        // Row 0 holds the newest entry, and its copy button puts that entry's output, out3, on the
        // clipboard.
        row(0).findViewById(R.id.item_copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("out3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Deleting row 1 removes in2 from both the list and the database, leaving in3 and in1 in
        // order and a count of 2 in the title.
        row(1).findViewById(R.id.del_btn).performClick();
        assertEquals("Translation log( 2 ) logs", log.titleText.getText().toString());
        assertEquals("in3", log.logs.get(0).getText1());
        assertEquals("in1", log.logs.get(1).getText1());
        assertEquals(2, log.db.selector(LogEntry.class).count());
        assertTrue(log.db.selector(LogEntry.class).where("text1", "=", "in2").findAll().isEmpty());
    }

    @Test
    public void deleteAllAsksFirst() throws Exception {
        open(3);
        log.deleteAllButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels, so nothing is removed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, log.db.selector(LogEntry.class).count());
        assertEquals(3, log.logs.size());
        log.deleteAllButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, log.db.selector(LogEntry.class).count());
        assertEquals(0, log.recyclerView.getAdapter().getItemCount());
        assertEquals("Translation log( 0 ) logs", log.titleText.getText().toString());
    }
}
