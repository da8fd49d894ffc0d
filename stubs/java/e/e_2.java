// Stand-in for okhttp's Call interface (shortened names).
package e;

public interface e_2 {
}
