// Stand-in for okhttp's OkHttpClient (shortened names), handing on to the real
// com.squareup.okhttp3 client, one shared by all.
package e;

import okhttp3.OkHttpClient;

public class y {
    static final OkHttpClient CLIENT = new OkHttpClient();

    /** A call for the request. */
    public e_2 a(b0 request) {
        return new a0(CLIENT.newCall(request.request));
    }
}
