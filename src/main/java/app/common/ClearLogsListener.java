/*
 * Clears the translation history when the delete-all dialog is confirmed. It deletes every
 * LogEntry row, empties the in-memory list, refreshes the list and resets the title count.
 */
package app.common;

import android.content.DialogInterface;

import app.logging.LogEntry;

import com.telreno.xz_en.R;

import org.xutils.ex.DbException;

public class ClearLogsListener implements DialogInterface.OnClickListener {
    public final LogFragment fragment;

    public ClearLogsListener(LogFragment logFragment) {
        fragment = logFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If the database delete throws, the list and title keep their old contents.
        try {
            fragment.db.delete(LogEntry.class);
            fragment.logs.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.titleText.setText(fragment.getString(R.string.translation_log) + "( 0 ) logs");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
