// Stand-in for androidx's AppCompatActivity (shortened names): a fragment activity whose
// action bar A() hands on to the framework's action bar from the theme.
package b.b.c;

public class e_2 extends b.k.b.e_2 {
    public a A() {
        return new a(getActionBar());
    }
}
