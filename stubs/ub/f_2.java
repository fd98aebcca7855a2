// Stand-in for the obfuscated name of RxJava 2's Observer: a real io.reactivex.Observer whose
// onSubscribe and onNext go to the obfuscated members b and c.
package ub;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface f_2<T> extends Observer<T> {

    /** onSubscribe */
    void b(Disposable disposable);

    /** onNext */
    void c(T value);

    @Override
    default void onSubscribe(Disposable disposable) {
        b(disposable);
    }

    @Override
    default void onNext(T value) {
        c(value);
    }
}
