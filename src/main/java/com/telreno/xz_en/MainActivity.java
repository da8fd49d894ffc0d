/*
 * Hosts the main tabbed screen, where four tab views switch fragments inside R.id.mainFrame,
 * tagged f1, f2, f3 or f5. A click hides every hosted fragment and clears all selections. It then
 * shows the chosen fragment, adding it on first use, and marks its tab selected. onCreate also
 * starts the Mobile Ads SDK and a one-second Timer whose ticks go to a Handler that counts down a
 * skip label on a launch overlay and then hides it.
 */
package com.telreno.xz_en;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.ImageFragment;
import app.common.LogFragment;
import app.common.NewsFragment;
import app.common.SettingsFragment;
import app.common.Tab1Fragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    public TextView tab1;
    public TextView tab2;
    public TextView tab3;
    public TextView tab5;
    public FragmentManager fragmentManager;
    public Tab1Fragment homeFragment;
    public LogFragment fragment2;
    public SettingsFragment fragment3;
    public NewsFragment fragment4;
    public ImageFragment fragment5;
    public View launchView;
    public Button closeLaunchButton;
    /**
     * Ticks show "4 skip", "3 skip", "2 skip", "1 skip"; the fifth tick finds 0, cancels the timer
     * and hides the overlay, about five seconds after onCreate.
     */
    public int skipCountdown = 4;
    public Handler handler;

    public Timer timer;

    /**
     * Does nothing unless the fragment is added and a fragment with the tag is found, so it is a
     * no-op for a tab never opened.
     */
    public void hideFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        boolean isAdded = fragment.isAdded();
        if (isAdded) { //see if it's added first
            if (fragmentManager.findFragmentByTag(tag) != null) { //find it if possible
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // A fragment attached to another manager cannot be hidden through this one: hide
                // throws an IllegalStateException.
                fragmentTransaction.hide(fragment);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every tab is cleared first, so only the clicked tab stays selected.
        hideAllFragments();
        tab1.setSelected(false);
        tab2.setSelected(false);
        tab3.setSelected(false);
        tab5.setSelected(false);
        if (view == tab1) {
            showFragment(fragmentManager, homeFragment, "f1");
            tab1.setSelected(true);
        } else if (view == tab2) {
            showFragment(fragmentManager, fragment2, "f2");
            tab2.setSelected(true);
        } else if (view == tab3) {
            showFragment(fragmentManager, fragment3, "f3");
            tab3.setSelected(true);
        } else if (view == null) {
            showFragment(fragmentManager, fragment4, "f4");
            throw new NullPointerException();
        } else if (view == tab5) {
            showFragment(fragmentManager, fragment5, "f5");
            tab5.setSelected(true);
        }
    }

    public final void showFragment(FragmentManager fragmentManager, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        boolean isAdded = fragment.isAdded();
        // A fragment that is neither added nor found by its tag is added, which also shows it; any
        // other case falls through to show.
        if (!isAdded) { //check if the fragment is already added
            if (!(fragmentManager.findFragmentByTag(tag) != null)) { //find it if possible
                // Applies transactions queued by earlier commit calls, such as the hides from
                // hideAllFragments, before the add below is committed synchronously.
                fragmentManager.executePendingTransactions();
                // The fragment is added into R.id.mainFrame with the tag that hideFragment later
                // looks up with findFragmentByTag.
                fragmentTransaction.add(R.id.mainFrame, fragment, tag);
                // commitNow attaches the fragment before returning, so isAdded is true on the next
                // click and that click takes the show path.
                fragmentTransaction.commitNow();
                return;
            }
        }
        // Showing is refused for a fragment attached to a different manager: show throws an
        // IllegalStateException.
        fragmentTransaction.show(fragment);
        // Unlike the add, the show is committed asynchronously and is scheduled to run on the main
        // thread.
        fragmentTransaction.commit();
    }

    public void hideAllFragments() {
        hideFragment(this.fragmentManager, homeFragment, "f1");
        hideFragment(this.fragmentManager, fragment2, "f2");
        hideFragment(this.fragmentManager, fragment3, "f3");
        hideFragment(this.fragmentManager, fragment5, "f5");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        launchView = findViewById(R.id.launchView);
        // The overlay ends GONE, so it takes no space even while the countdown below runs.
        launchView.setVisibility(View.INVISIBLE);
        launchView.setVisibility(View.GONE);
        closeLaunchButton = findViewById(R.id.closeLanuchBtn);
        closeLaunchButton.setVisibility(View.INVISIBLE);
        closeLaunchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchView.setVisibility(View.GONE);
            }
        });


        // Created on the main thread, the no-argument Handler runs handleMessage there, so
        // messages from the timer thread change views on the UI thread.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {   //这个方法是用于接收消息的
                super.handleMessage(msg);
                // 1 is the only message sent, one per timer tick.
                if (msg.what == 1) {
                    if (skipCountdown > 0) {
                        closeLaunchButton.setText(skipCountdown + " skip");
                        skipCountdown--;
                    } else {
                        // Cancelling stops all later ticks, so the countdown ends here.
                        timer.cancel();
                        launchView.setVisibility(View.GONE);
                    }
                }
            }

        };
        // Initialization runs asynchronously; the listener only logs when it completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.i("ad_log", "ad 初始化完成");
            }
        });
        this.timer = new Timer();
        TimerTask task = new TimerTask() {


            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick comes after 1000 ms, then one every 1000 ms on the Timer's own background
        // thread.
        timer.schedule(task, 1000, 1000);

        //Initializing the FragmentManager
        fragmentManager = getSupportFragmentManager();
        //Initializing the TabButtons
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        tab3 = findViewById(R.id.tab3);
        tab5 = findViewById(R.id.tab5);

        // Same steps as the tab1 branch of onClick, registered as a separate listener.
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAllFragments();
                tab1.setSelected(false);
                tab2.setSelected(false);
                tab3.setSelected(false);
                tab5.setSelected(false);

                showFragment(fragmentManager, homeFragment, "f1");
                tab1.setSelected(true);
            }
        });
        // Tabs 2, 3 and 5 share this activity's onClick, which tells them apart by identity.
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab5.setOnClickListener(this);

        //Initializing the Fragments
        homeFragment = new Tab1Fragment();
        // The fragments are built here, after the listeners but before the performClick below,
        // which runs the tab1 listener at once and needs homeFragment to exist.
        fragment2 = new LogFragment();
        fragment3 = new SettingsFragment();
        fragment4 = new NewsFragment();
        fragment5 = new ImageFragment();
        //Setting the App to the first tab
        tab1.performClick();
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
