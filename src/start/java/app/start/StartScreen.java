/*
 * Robolectric test that acts as the app's start-up run. It brings up the local AppServer through
 * Env, launches MainActivity, prints the text of every visible TextView in the window and renders
 * the decor view into a PNG. Native graphics mode lets View.draw paint real pixels into the
 * bitmap.
 */
package app.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telreno.xz_en.Env;
import com.telreno.xz_en.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part: the server stand-in on 127.0.0.1, AppConfig pointed at it, then the
 * manifest's application and launcher activity. Prints the texts of the first screen and
 * draws it into target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in at " + Env.serve());
        MainActivity activity = Env.launch();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's current size, so it depends on launch having laid the
        // window out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value is ignored; the relative path resolves against
            // the working directory, and the target folder must already exist for the stream to
            // open.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    /**
     * Walks the view tree depth-first. A TextView subclass such as Button prints under its own
     * simple name, TextViews that aren't shown are skipped, and recursion stops at them because
     * they are not ViewGroups.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index));
            }
        }
    }
}
