// Stand-in for the obfuscated name of RxJava 2's Schedulers: hands on to io.reactivex.schedulers.
package nc;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {

    /** computation */
    public static Scheduler c() {
        return Schedulers.computation();
    }
}
