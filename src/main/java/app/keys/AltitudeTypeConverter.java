package app.keys;

import domain.ArrivalKind;
import domain.EighthArrivalKind;
import domain.FifthArrivalKind;
import domain.FirstArrivalKind;
import domain.FourthArrivalKind;
import domain.NinthArrivalKind;
import domain.SecondArrivalKind;
import domain.SeventhArrivalKind;
import domain.SixthArrivalKind;
import domain.ThirdArrivalKind;

import kotlin.collections.CollectionsKt;

public final class AltitudeTypeConverter {

    // The stored index selects the kind by its position in this list.
    public static ArrivalKind fromIndex(int index) {
        // Valid indices are 0 to 8; any other value throws IndexOutOfBoundsException. Reordering
        // this list changes how already stored rows decode.
        return CollectionsKt.listOf(new ArrivalKind[]{FirstArrivalKind.INSTANCE,SecondArrivalKind.INSTANCE,ThirdArrivalKind.INSTANCE,FourthArrivalKind.INSTANCE,FifthArrivalKind.INSTANCE,SixthArrivalKind.INSTANCE,SeventhArrivalKind.INSTANCE,EighthArrivalKind.INSTANCE,NinthArrivalKind.INSTANCE}).get(index);
    }
}
