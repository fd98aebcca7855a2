// Stand-in for the obfuscated name of RxAndroid's AndroidSchedulers: hands on to RxAndroid.
package wb;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
