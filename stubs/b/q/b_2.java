// Stand-in for the obfuscated name of MultiDexApplication: hands on to androidx.multidex.
package b.q;

public class b_2 extends androidx.multidex.MultiDexApplication {
}
