/*
 * Downloads the image at imageUrl on a worker thread, writes it into the shared Pictures directory
 * and reports the outcome on the main thread. The three static fields are shared state that must
 * all be set before saveTask runs: imageUrl names the source and the file name, context serves the
 * media scan and the toast, and progressDialog is dismissed when the work ends. Any exception from
 * opening, copying or scanning becomes the failure message instead of leaving the thread.
 */
package app.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Saves the image at imageUrl into the public Pictures folder. ImageDetailActivity sets the
 * static inputs, then runs saveTask on a new thread.
 */
public class ImageSaver {
    public static Context context;
    public static String imageUrl;
    public static ProgressDialog progressDialog;

    public static Runnable saveTask = new Runnable() {
        @Override
        public void run() {
            boolean saved;
            try (InputStream in = new URL(imageUrl).openStream()) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                // The file takes the URL's last path segment as its name; for example,
                // ".../img/3.png" is saved as "3.png".
                File file = new File(dir, Uri.parse(imageUrl).getLastPathSegment());
                // REPLACE_EXISTING makes saving the same image twice overwrite the file instead of
                // throwing.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // tell the gallery of the new photo
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
                saved = true;
            } catch (Exception e) {
                saved = false;
            }
            final String message = saved ? "Photo saved" : "Failed to save the photo";
            // run() executes off the main thread, so the dialog and the toast are handed to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            });
        }
    };
}
