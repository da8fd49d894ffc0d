// Stand-in for okhttp's Callback (shortened names): a on an answer, b on a failure.
package e;

import java.io.IOException;

public interface f_2 {
    void a(e_2 call, d0 response) throws IOException;

    void b(e_2 call, IOException e);
}
