/*
 * Handles the reply to a translate POST on OkHttp's worker thread and moves all view work to the
 * UI thread. On failure it only hides the progress bar. On a reply it parses the body as JSON,
 * puts the "res" string in the result box, shows the copy button and saves the sent input with the
 * result through saveRecord. If the fragment has no activity any more, both paths return without
 * touching views.
 */
package app.common;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class TranslateCallback implements Callback {
    public final Tab1Fragment fragment;
    // the input as it was sent
    public final String input;

    public TranslateCallback(Tab1Fragment tab1Fragment) {
        fragment = tab1Fragment;
        // Read when the callback is created in onClick, before the call is enqueued, so it matches
        // the text that was signed and sent.
        input = tab1Fragment.inputEdit.getText().toString();
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            // the user left the screen before the answer came
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.progressBar.setVisibility(View.INVISIBLE);
                Log.i("info:", "加载失败");
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read on the worker thread because string() does blocking I/O, and the body can be
        // consumed only once.
        final String body = response.body().string();
        Activity activity = fragment.getActivity();
        if (activity == null) {
            // the user left the screen before the answer came
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("info:", "数据加载完");
                fragment.progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONObject json = new JSONObject(body);
                    String res = json.getString("res");
                    fragment.resultEdit.setText(res);
                    fragment.copyButton.setVisibility(View.VISIBLE);

                    // Saves the input as it was sent, even if it has been edited since.
                    Tab1Fragment.saveRecord(fragment, input, fragment.resultEdit.getText().toString());
                } catch (Exception e) {
                    Log.i("info:", e.toString());
                    Log.i("info:", "出错");
                }
            }
        });
    }
}
