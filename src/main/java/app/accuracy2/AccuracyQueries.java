/*
 * Holds seven query objects, each built by its factory singleton on the first read of the Lazy's
 * value and reused after that.
 */
package app.accuracy2;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class AccuracyQueries {

    /**
     * Kotlin's lazy(initializer) is synchronized by default, so concurrent first reads still build
     * each query only once.
     */
    @NotNull
    public final Lazy deleteByArrivalQuery$delegate = LazyKt.lazy(DeleteByArrivalFactory.INSTANCE);

    @NotNull
    public final Lazy insertIgnoreQuery$delegate = LazyKt.lazy(InsertIgnoreFactory.INSTANCE);

    @NotNull
    public final Lazy deleteByVolcanoQuery$delegate = LazyKt.lazy(DeleteByVolcanoFactory.INSTANCE);

    @NotNull
    public final Lazy deleteAllQuery$delegate = LazyKt.lazy(DeleteAllFactory.INSTANCE);

    @NotNull
    public final Lazy deleteByAiguilleQuery$delegate = LazyKt.lazy(DeleteByAiguilleFactory.INSTANCE);

    @NotNull
    public final Lazy deleteByAcmeQuery$delegate = LazyKt.lazy(DeleteByAcmeFactory.INSTANCE);

    @NotNull
    public final Lazy deleteByVolcanoInQuery$delegate = LazyKt.lazy(DeleteByVolcanoInFactory.INSTANCE);

    public AccuracyQueries() {
    }
}
