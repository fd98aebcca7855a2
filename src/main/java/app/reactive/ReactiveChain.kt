package app.reactive

import android.os.Looper
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * A value to come, or none, and the steps that run on it. Nothing runs until start() is called on
 * what subscribe() returns. The steps run on the chain's scheduler when it has one, and the consumer
 * runs on the looper of the thread that subscribed.
 */
class ReactiveChain<T : Any> private constructor(private val source: Maybe<T>) {

    /**
     * The handler is told of an error, and the chain then ends without a value, so the consumer is
     * not called.
     */
    fun catchError(handler: (Throwable) -> Unit): ReactiveChain<T> =
        ReactiveChain(source.doOnError { handler(it) }.onErrorComplete())

    fun <R : Any> map(mapper: (T) -> R): ReactiveChain<R> = ReactiveChain(source.map { mapper(it) })

    fun subscribeOn(scheduler: Scheduler): ReactiveChain<T> = ReactiveChain(source.subscribeOn(scheduler))

    /**
     * The looper is read here, on the subscribing thread. Without one, the consumer runs on the
     * thread where the value arrives.
     */
    fun subscribe(consumer: (T) -> Unit): Run<T> = Run(source, consumer, Looper.myLooper())

    class Run<T : Any> internal constructor(
        private val source: Maybe<T>,
        private val consumer: (T) -> Unit,
        private val looper: Looper?
    ) {
        fun start(): Disposable =
            (looper?.let { source.observeOn(AndroidSchedulers.from(it)) } ?: source).subscribe { consumer(it) }
    }

    companion object {
        fun <T : Any> of(value: T): ReactiveChain<T> = ReactiveChain(Maybe.just(value))
    }
}
