// Stand-in for androidx lifecycle's MethodCallsLogger (shortened names): the calls already
// made for one event, by method name.
package b.n;

import java.util.HashMap;
import java.util.Map;

public class n {
    public final Map<String, Integer> a = new HashMap<>();
}
