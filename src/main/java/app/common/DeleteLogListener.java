/*
 * Handles a click on one row of the translation log. It deletes that entry from the database, then
 * from the fragment's in-memory list. It then refreshes the adapter and rewrites the title with
 * the new count.
 */
package app.common;

import android.view.View;

import app.logging.LogEntry;

import com.telreno.xz_en.R;

import org.xutils.ex.DbException;

public class DeleteLogListener implements View.OnClickListener{
    public final LogFragment.LogAdapter adapter;
    public final int position;

    /**
     * position is fixed when the listener is built, so it must still index the same entry in
     * fragment.logs at click time.
     */
    public DeleteLogListener(LogFragment.LogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LogFragment fragment = adapter.getFragment();
        try {
            // delete the entry from the database, then from the list shown
            LogEntry entry = fragment.logs.get(position);
            // The database row is deleted first. If deleteById throws DbException, the catch skips
            // the list removal and the title update, so the screen keeps showing what the database
            // still holds.
            fragment.db.deleteById(LogEntry.class, entry.getId());
            fragment.logs.remove(position);
            fragment.adapter.notifyDataSetChanged();
            fragment.titleText.setText(fragment.getString(R.string.translation_log) + "( " + fragment.countLogs() + " ) logs");
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
