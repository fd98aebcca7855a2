// Stand-in for the obfuscated name of RxJava 2's Single (fromCallable, subscribeOn, observeOn,
// subscribe): hands on to io.reactivex.Single.
package ub;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class d_2<T> {

    private final Single<T> source;

    private d_2(Single<T> source) {
        this.source = source;
    }

    /** fromCallable */
    public static <T> d_2<T> f(Callable<? extends T> callable) {
        return new d_2<>(Single.fromCallable(callable));
    }

    /** subscribeOn */
    public d_2<T> m(Scheduler scheduler) {
        return new d_2<>(source.subscribeOn(scheduler));
    }

    /** observeOn */
    public d_2<T> h(Scheduler scheduler) {
        return new d_2<>(source.observeOn(scheduler));
    }

    /** subscribe */
    public Disposable j(Consumer<? super T> consumer) {
        return source.subscribe(consumer);
    }
}
