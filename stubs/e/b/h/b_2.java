// Stand-in for the obfuscated name of RxJava 2's Subject: a real io.reactivex.subjects.Subject.
package e.b.h;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

public abstract class b_2<T> extends Subject<T> {

    /** subscribe */
    public final Disposable a(Consumer<? super T> consumer) {
        return subscribe(consumer);
    }
}
