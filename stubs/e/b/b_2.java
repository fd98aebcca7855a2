// Stand-in for the obfuscated name of a one-value RxJava 2 source (fromCallable, subscribeOn, observeOn,
// subscribe): hands on to io.reactivex.Maybe, where a null result means "nothing to publish".
package e.b;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class b_2<T> {

    private final Maybe<T> source;

    private b_2(Maybe<T> source) {
        this.source = source;
    }

    /** fromCallable */
    public static <T> b_2<T> a(Callable<? extends T> callable) {
        return new b_2<>(Maybe.fromCallable(callable));
    }

    /** subscribeOn */
    public b_2<T> b(Scheduler scheduler) {
        return new b_2<>(source.subscribeOn(scheduler));
    }

    /** observeOn */
    public b_2<T> a(Scheduler scheduler) {
        return new b_2<>(source.observeOn(scheduler));
    }

    /** subscribe */
    public Disposable a(Consumer<? super T> consumer) {
        return source.subscribe(consumer);
    }
}
