// Stand-in for okhttp's FormBody and its Builder a_2 (shortened names), handing on to
// okhttp3.FormBody.
package e;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class s {
    final FormBody body;

    public s(List<String> names, List<String> values) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int index = 0; index < names.size(); index++) {
            builder.add(names.get(index), values.get(index));
        }
        body = builder.build();
    }

    public static class a_2 {
        public final List<String> a = new ArrayList<>();
        public final List<String> b = new ArrayList<>();

        public a_2 a(String name, String value) {
            a.add(name);
            b.add(value);
            return this;
        }
    }
}
