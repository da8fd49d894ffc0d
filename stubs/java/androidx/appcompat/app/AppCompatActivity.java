// Stand-in for androidx's AppCompatActivity: a fragment activity whose support action bar
// hands on to the framework's action bar from the theme.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
