package com.telreno.xz_en;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConfig;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.DbManager;
import org.xutils.x;

import server.AppServer;

/**
 * The tests' base: starts the server stand-in once, points AppConfig at it and drives the app
 * as a user would.
 */
public abstract class Env {
    public static AppServer server;
    public static File feedbackFile;
    public static ActivityController<MainActivity> controller;

    /**
     * xUtils keeps the first application and its open database for the whole JVM, where
     * Robolectric makes an application a test: let it go, so the next test's MyApplication
     * initialises xUtils anew.
     */
    @After
    public void releaseXUtils() throws Exception {
        x.getDb(new DbManager.DaoConfig().setDbName("fanyi.db").setDbVersion(1)).close();
        ReflectionHelpers.setStaticField(x.Ext.class, "app", null);
    }

    /**
     * ProcessLifecycleOwner is one for the whole JVM too, where each test starts an application and
     * its activities: start it anew, as a new process would, without the observers and started
     * activities of this test.
     */
    @After
    public void releaseProcessLifecycle() {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
    }

    /** The server stand-in on a free port, with AppConfig's URLs pointed at it. */
    public static synchronized String serve() throws IOException {
        if (server == null) {
            feedbackFile = File.createTempFile("feedback", ".txt");
            server = new AppServer(0, feedbackFile.toPath());
            server.start();
        }
        String api = server.base() + AppServer.API;
        AppConfig.translateUrl = api + "fanyi_en.php";
        AppConfig.aboutUrl = api + "about_en.html";
        AppConfig.feedbackUrl = api + "fankui.php";
        AppConfig.newsListUrl = api + "news_en_list.php";
        AppConfig.newsViewUrl = api + "news_view_en.php";
        AppConfig.imageListUrl = api + "img_list.php";
        return api;
    }

    /**
     * Launches the app as Android does: the manifest's application and its content providers, then
     * MainActivity.
     */
    public static MainActivity launch() throws Exception {
        serve();
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Runs what the main looper has now, posted work and short delays included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** Idles the main looper until the condition holds, as answers from other threads arrive. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** A finger drawn down (positive) or up (negative) over the view. */
    public static void pull(View view, float distance) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y + distance, 0));
        idle();
    }

    /** A row as the list makes it, through the app's adapter. */
    public static <VH extends RecyclerView.ViewHolder> View row(RecyclerView list, RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Pulls the list down until it holds what it should, as a user retries after a failed load. */
    public static void retryUntil(View layout, BooleanSupplier loaded) {
        await(() -> {
            if (loaded.getAsBoolean()) {
                return true;
            }
            pull(layout, 300);
            return false;
        });
    }

    /**
     * Launches the app, points one URL at a server that holds the request, opens the screen that
     * sends it, leaves the app and only then answers: returns what the app threw on the network
     * thread, if anything.
     */
    public static Throwable answerAfterLeaving(Consumer<String> pointAt, Consumer<MainActivity> open) throws Exception {
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.set(e));
        try (ServerSocket held = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            held.setSoTimeout(10000);
            MainActivity activity = launch();
            pointAt.accept("http://127.0.0.1:" + held.getLocalPort() + "/");
            open.accept(activity);
            idle();
            try (Socket request = held.accept()) {
                controller.pause().stop().destroy();
                request.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\n{}".getBytes());
                for (int waited = 0; waited < 50 && thrown.get() == null; waited++) {
                    Thread.sleep(20);
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        return thrown.get();
    }
}
