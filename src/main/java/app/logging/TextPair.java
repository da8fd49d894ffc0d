/*
 * Mutable holder for two strings, with public fields and no checks.
 */
package app.logging;

public class TextPair {
    public String first;
    public String second;

    public TextPair() {
    }
}
