package app.common;

import android.util.Log;
import android.view.View;

import e.d0;

import java.io.IOException;

import org.json.JSONObject;

public class TranslateCallback implements e.f_2 {
    public final Tab1Fragment fragment;

    public TranslateCallback(Tab1Fragment tab1Fragment) {
        fragment = tab1Fragment;
    }

    @Override
    public void b(e.e_2 call, final IOException e) {
        fragment.r().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.progressBar.setVisibility(View.INVISIBLE);
                Log.i("info:", "加载失败");
            }
        });
    }

    @Override
    public void a(e.e_2 call, d0 response) {
        // The body is read on the callback's thread, and only the resulting string is passed to
        // the UI thread.
        final String body = response.i.C();
        fragment.r().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("info:", "数据加载完");
                fragment.progressBar.setVisibility(View.INVISIBLE);
                try {
                    JSONObject json = new JSONObject(body);
                    // A body that is not JSON or lacks "res" lands in the catch, leaving the
                    // result unchanged and nothing saved.
                    String res = json.getString("res");
                    fragment.resultEdit.setText(res);
                    fragment.copyButton.setVisibility(View.VISIBLE);

                    // Saves the input as it reads now, which may have been edited since the
                    // request was sent.
                    Tab1Fragment.saveRecord(fragment, fragment.inputEdit.getText().toString(), fragment.resultEdit.getText().toString());
                } catch (Exception e) {
                    Log.i("info:", e.toString());
                    Log.i("info:", "出错");
                }
            }
        });
    }
}
