// Stand-in for okhttp's Response (shortened names): i is its body.
package e;

import okhttp3.Response;

public class d0 {
    public final f0 i;

    d0(Response response) {
        i = new f0(response.body());
    }
}
