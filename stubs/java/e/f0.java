// Stand-in for okhttp's ResponseBody (shortened names), handing on to okhttp3.ResponseBody.
package e;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.ResponseBody;

public class f0 {
    final ResponseBody body;

    f0(ResponseBody body) {
        this.body = body;
    }

    /** The body as a String. */
    public String C() {
        try {
            return body.string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
