// Stand-in for androidx's ActionBar (shortened names), handing on to android.app.ActionBar.
package b.b.c;

import android.app.ActionBar;

public class a {
    public final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows the Up button, which reaches onOptionsItemSelected as android.R.id.home. */
    public void c(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
