// Stand-in for the obfuscated name of RxJava 2's Schedulers: hands on to io.reactivex.schedulers.
package e.b.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {

    /** io */
    public static Scheduler a() {
        return Schedulers.io();
    }
}
