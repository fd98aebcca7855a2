package app.geoid

import android.content.Context
import app.reactive.ReactiveChain
import io.reactivex.schedulers.Schedulers

object ReactiveChainFactory {
    /**
     * The geoid model of the platform. The steps chained on it run on RxJava's single thread, off
     * the main thread and in the order they were started.
     */
    fun create(context: Context): ReactiveChain<GeoidModel> =
        ReactiveChain.of<GeoidModel>(PlatformGeoidModel(context)).subscribeOn(Schedulers.single())
}
