/*
 * Copies the result text of one history entry to the clipboard, reaching the activity through the
 * adapter's owning fragment.
 */
package app.common;

import android.view.View;

import app.logging.LogEntry;

public class CopyLogListener implements View.OnClickListener {
    public final LogFragment.LogAdapter adapter;
    public final LogEntry entry;

    public CopyLogListener(LogFragment.LogAdapter adapter, LogEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        AppConfig.copyToClipboard(adapter.getFragment().getActivity(), entry.getText2());
    }

}
