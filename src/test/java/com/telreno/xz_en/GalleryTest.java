/*
 * Robolectric tests of the image gallery tab and the image detail screen against the local
 * AppServer. They cover paging the thumbnail list, opening an image, recovering from a failed
 * refresh, an answer that arrives after the app is gone, and saving an image into Pictures with
 * and without storage permission. Env.pull drives the paging and refreshes, and Env.await waits
 * out the asynchronous loads.
 */
package com.telreno.xz_en;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import app.common.AppConfig;
import app.common.ImageFragment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends Env {

    @Test
    public void pagesThumbnailsAndOpensAnImage() throws Exception {
        MainActivity activity = launch();
        activity.tab5.performClick();
        ImageFragment gallery = activity.fragment5;
        // The test expects four images on the first page and one more on the second, after which a
        // further pull adds nothing and only shows the no-more-data toast.
        await(() -> gallery.imageList.size() == 4);
        View layout = gallery.rootView.findViewById(R.id.imgRefreshLayout);
        // Scrolling to the last row puts the list at its end, so the upward pull below counts as a
        // load-more instead of a refresh.
        gallery.recyclerView.scrollToPosition(3);
        idle();
        pull(layout, -300);
        await(() -> gallery.imageList.size() == 5);
        gallery.recyclerView.scrollToPosition(4);
        idle();
        pull(layout, -300);
        // The test waits on the toast because a final, empty page changes no size it could wait
        // for.
        await(() -> "no more data".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, gallery.imageList.size());

        // Row 1 is bound outside the RecyclerView's own layout but through the app's adapter, so
        // its thumbnail and click listener are the real ones.
        View row = row(gallery.recyclerView, gallery.adapter, 1);
        ImageView thumbnail = row.findViewById(R.id.imgListImageView);
        // The thumbnail is fetched from the server asynchronously, so its drawable appears only
        // after some idling.
        await(() -> thumbnail.getDrawable() != null);
        thumbnail.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra must equal the first element of the row's entry in imageList.
        assertEquals(gallery.imageList.get(1).first, detail.getStringExtra("imgUrl"));
    }

    @Test
    public void aFailedRefreshEnds() throws Exception {
        MainActivity activity = launch();
        activity.tab5.performClick();
        ImageFragment gallery = activity.fragment5;
        await(() -> gallery.imageList.size() == 4);
        String served = AppConfig.imageListUrl;
        // Nothing listens on port 1 on loopback, so the refresh fails to connect.
        AppConfig.imageListUrl = "http://127.0.0.1:1/";
        View layout = gallery.rootView.findViewById(R.id.imgRefreshLayout);
        pull(layout, 300);
        // The URL is restored before retrying, so retryUntil's pulls reach the server again; the
        // test passes only if the failed refresh has ended and a later pull can reload the four
        // images.
        AppConfig.imageListUrl = served;
        retryUntil(layout, () -> gallery.imageList.size() == 4);
    }

    @Test
    public void leavingBeforeTheListArrivesIsNoCrash() throws Exception {
        // The list request is held until the activity is destroyed, and then answered with {}. A
        // null result means the network thread threw nothing after the late answer arrived.
        assertNull(answerAfterLeaving(url -> AppConfig.imageListUrl = url, activity -> activity.tab5.performClick()));
    }

    /** Opens an image's detail, the storage permissions granted or not. */
    ImageDetailActivity detail(String imageUrl, boolean granted) throws Exception {
        // Only the denied case rewrites the package; the granted case keeps what the manifest
        // requests.
        if (!granted) {
            // Robolectric grants whatever the app's manifest asks for: ask for less.
            Application app = RuntimeEnvironment.getApplication();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            // Only INTERNET stays requested, so the storage permissions count as not granted for
            // this package.
            info.requestedPermissions = new String[] {Manifest.permission.INTERNET};
            info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
            // Reinstalling replaces the package info that Robolectric's package manager holds for
            // the app.
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        Intent intent = new Intent().putExtra("imgUrl", imageUrl);
        // setup takes the activity through create, start and resume, with imgUrl as its input.
        return Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheImageIntoPictures() throws Exception {
        String imageUrl = serve() + "img/3.png";
        ImageDetailActivity detail = detail(imageUrl, true);
        // The detail page loads generated HTML that contains the image URL, not the URL itself.
        assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains(imageUrl));
        detail.saveButton.performClick();
        // ImageSaver reports from a worker thread through the main looper, so await idles until
        // its toast appears.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "3.png");
        try (InputStream served = new URL(imageUrl).openStream()) {
            // The bytes match only if the whole served image was copied.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // The scan of the exact saved path and the dismissed progress dialog show that every step
        // after the copy ran too.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveNeedsStoragePermission() throws Exception {
        ImageDetailActivity detail = detail(serve() + "img/3.png", false);
        detail.saveButton.performClick();
        // The denial toast is checked right after the click, with no idling, so it must be shown
        // synchronously.
        assertEquals("No photo album permission, please open it", ShadowToast.getTextOfLatestToast());
        // A RoboMenuItem with the home id plays the part of the Up arrow.
        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(detail.isFinishing());
    }
}
