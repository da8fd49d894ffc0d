// Stand-in for okhttp's Response (shortened names): i is its body, d() tells a 2xx status.
package e;

import okhttp3.Response;

public class d0 {
    public final f0 i;
    private final boolean successful;

    d0(Response response) {
        i = new f0(response.body());
        successful = response.isSuccessful();
    }

    public boolean d() {
        return successful;
    }
}
