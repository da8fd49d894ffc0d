/*
 * Mutable holder for three strings, with public fields and no checks.
 */
package app.logging;

public class TextTriple {
    public String first;
    public String second;
    public String third;

    public TextTriple() {
    }
}
