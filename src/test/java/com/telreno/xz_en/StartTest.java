package com.telreno.xz_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTranslateTab() throws Exception {
        MainActivity activity = Env.launch();
        assertTrue(activity.tab1.isSelected());
        assertEquals(View.GONE, activity.launchView.getVisibility());
        assertTrue(activity.homeFragment.rootView.isShown());
    }
}
