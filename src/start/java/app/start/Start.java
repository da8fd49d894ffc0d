package app.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app the way Android does, with Robolectric as its host: runs StartScreen through
 * JUnitCore, then exits, as Robolectric leaves a thread behind.
 */
public class Start {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
