/*
 * Holds the shared configuration for the screens and listeners, plus two small helpers. The
 * constants are the server endpoints for translation, the about and feedback pages, and the news
 * and image lists, along with the banner and interstitial ad unit ids. The list fragments append a
 * page query to their list endpoint, and the click listeners call randomInt to decide whether to
 * show an interstitial.
 */
package app.common;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import java.util.Random;

public class AppConfig {
    public static String translateUrl = "http://203.0.113.10/xizang_api/fanyi_en.php";
    public static String aboutUrl = "http://203.0.113.10" + "/xizang_api/about_en.html";
    public static String feedbackUrl = "http://203.0.113.10/xizang_api/fankui.php";
    public static String bannerAdUnitId = "ca-app-pub-0000000000000000/0000000000";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/1111111111";
    public static String newsListUrl = "http://203.0.113.10" + "/xizang_api/news_en_list.php";
    public static String newsViewUrl = "http://203.0.113.10" + "/xizang_api/news_view_en.php";
    public static String imageListUrl = "http://203.0.113.10" + "/xizang_api/img_list.php";


    /**
     * A new Random is built on every call, and limit must be positive or nextInt throws
     * IllegalArgumentException. With limit 3 the result is 0, 1 or 2, so the click listeners' test
     * against 1 passes about one time in three.
     */
    public static int randomInt(int limit) {
        // returns value between 0 (inclusive) and limit (exclusive)
        return new Random().nextInt(limit);
    }

    /**
     * Puts text on the system clipboard under the label "str" and confirms with a long toast. The
     * activity supplies both the clipboard service and the toast context. text must not be null.
     */
    public static void copyToClipboard(Activity activity, String text) {
        text.equals("");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("str", text);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(activity, "Copied to Clipboard", Toast.LENGTH_LONG).show();
    }
}
