/*
 * Checks the main activity just after launch: the application wiring, the launch screen with its
 * skip countdown, and the tab bar that switches between four fragments. The countdown test polls
 * the skip button's label with await until the activity's Timer is found cancelled, recording each
 * distinct label in order. The tab test clicks every tab in turn and checks that only the matching
 * tab is selected and only its fragment's view is shown.
 */
package com.telreno.xz_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Env {
    @Test
    public void startShowsTranslateTab() throws Exception {
        MainActivity activity = launch();
        assertSame(activity.getApplication(), x.app());
        assertNotNull(((MyApplication) activity.getApplication()).appOpenManager);
        assertEquals(View.GONE, activity.launchView.getVisibility());
        assertEquals(true, activity.tab1.isSelected());
        assertEquals(true, activity.homeFragment.rootView.isShown());
    }

    /**
     * Tests a Timer for cancellation without disturbing its tasks. java.util.Timer.schedule throws
     * IllegalStateException once the timer is cancelled or its thread has ended, so a throw means
     * cancelled. Otherwise a do-nothing task is left scheduled 3600000 ms (one hour) ahead, far
     * beyond any test's run.
     */
    static boolean cancelled(java.util.Timer timer) {
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 3600000);
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    @Test
    public void launchCountdownCountsDownThenStops() throws Exception {
        MainActivity activity = launch();
        // seen starts with the label shown before counting begins. Each poll appends only when the
        // label differs from the last entry, so one entry is kept per distinct label, in order.
        List<String> seen = new ArrayList<>(Arrays.asList("skip"));
        await(() -> {
            String text = activity.closeLaunchButton.getText().toString();
            if (!text.equals(seen.get(seen.size() - 1))) {
                seen.add(text);
            }
            return cancelled(activity.timer);
        });
        assertEquals(Arrays.asList("skip", "4 skip", "3 skip", "2 skip", "1 skip"), seen);
        assertEquals(View.GONE, activity.launchView.getVisibility());
    }

    @Test
    public void eachTabShowsItsFragmentOnly() throws Exception {
        MainActivity activity = launch();
        TextView[] tabs = {activity.tab1, activity.tab2, activity.tab3, activity.tab5};
        Fragment[] fragments = {activity.homeFragment, activity.fragment2, activity.fragment3, activity.fragment5};
        // The order 1, 2, 3, 0 visits tab2, tab3 and tab5, then returns to tab1, so coming back to
        // the first tab after the others is covered too.
        for (int shown : new int[] {1, 2, 3, 0}) {
            tabs[shown].performClick();
            idle();
            for (int i = 0; i < tabs.length; i++) {
                assertEquals(i == shown, tabs[i].isSelected());
                // A fragment that was never shown may have no view yet, so a null view counts as
                // not shown.
                assertEquals(i == shown, fragments[i].getView() != null && fragments[i].getView().isShown());
            }
        }
    }
}
