// Stand-in for okhttp's Request and its Builder a_2 (shortened names), handing on to
// okhttp3.Request.
package e;

import okhttp3.Request;

public class b0 {
    final Request request;

    b0(Request request) {
        this.request = request;
    }

    public static class a_2 {
        final Request.Builder builder = new Request.Builder();

        public a_2 e(String url) {
            builder.url(url);
            return this;
        }

        /** Adds a header. */
        public a_2 b(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public a_2 c(String method, s body) {
            builder.method(method, body.body);
            return this;
        }

        public b0 a() {
            return new b0(builder.build());
        }
    }
}
