/*
 * Maps a stored integer to one of nine ArrivalKind singletons, Tier0 to Tier8, where 0 gives Tier0
 * and 8 gives Tier8. Any other value makes List.get throw IndexOutOfBoundsException.
 */
package app.keys;

import app.levels.ArrivalKind;
import app.levels.Tier0;
import app.levels.Tier1;
import app.levels.Tier2;
import app.levels.Tier3;
import app.levels.Tier4;
import app.levels.Tier5;
import app.levels.Tier6;
import app.levels.Tier7;
import app.levels.Tier8;

import kotlin.collections.CollectionsKt;

public final class AltitudeTypeConverter {

    // The stored index selects the kind by its position in this list.
    public static ArrivalKind fromIndex(int index) {
        return CollectionsKt.listOf(new ArrivalKind[]{Tier0.INSTANCE,Tier1.INSTANCE,Tier2.INSTANCE,Tier3.INSTANCE,Tier4.INSTANCE,Tier5.INSTANCE,Tier6.INSTANCE,Tier7.INSTANCE,Tier8.INSTANCE}).get(index);
    }
}
