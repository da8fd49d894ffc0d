// Stand-in for okhttp's RealCall (shortened names), handing on to a real okhttp3.Call.
package e;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class a0 implements e_2 {
    final Call call;

    a0(Call call) {
        this.call = call;
    }

    /** Runs the request off the main thread and reports to the callback. */
    public void a(final f_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                callback.b(a0.this, e);
            }

            @Override
            public void onResponse(Call done, Response response) throws IOException {
                try (Response closing = response) {
                    callback.a(a0.this, new d0(response));
                }
            }
        });
    }
}
