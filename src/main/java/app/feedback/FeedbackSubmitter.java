/*
 * Handles the reply to a feedback upload sent through OkHttp and updates FeedbackActivity's screen
 * to match. OkHttp calls these methods off the main thread, so every view change is posted with
 * runOnUiThread. A failure hides only the progress view and keeps the typed text; this covers both
 * a network IOException and a non-2xx status routed into onFailure. A success also hides the
 * keyboard, clears the input and shows a toast.
 */
package app.feedback;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.telreno.xz_en.settings.FeedbackActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FeedbackSubmitter implements Callback {
    /**
     * Held for the life of the call; its progressView and contentInput are the only views touched
     * here.
     */
    public final FeedbackActivity activity;

    public FeedbackSubmitter(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progressView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only the status is read: the body is let go at once.
        response.close();
        // An error status is a failed submission too.
        if (!response.isSuccessful()) {
            // isSuccessful covers codes 200 to 299, so a 404 or 500 takes the same path as a lost
            // connection.
            onFailure(call, new IOException("error status"));
            return;
        }
        // The catch covers only the posting of the Runnable; the Runnable itself runs later on the
        // UI thread, outside this try.
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // hide the soft keyboard
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive() && activity.getCurrentFocus() != null
                            && activity.getCurrentFocus().getWindowToken() != null) {
                        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // The input is cleared only on a successful answer, after the keyboard is
                    // hidden.
                    activity.contentInput.setText("");
                    activity.progressView.setVisibility(View.INVISIBLE);
                    Toast.makeText(activity, "Successful submission", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception ignore){ }

    }
}
