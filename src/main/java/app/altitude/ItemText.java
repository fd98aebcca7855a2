/*
 * Maps a probe result to display text. An accuracy entity gives its reading value as a string,
 * imagery gives its own text, and the six other listed kinds give an empty string.
 */
package app.altitude;

import kotlin.NoWhenBranchMatchedException;

import app.db.fair.FairEntity;
import app.imagery.AccuracyEntity;
import app.imagery.Imagery;
import app.imagery.ProbeNote;
import app.imagery.ProbeResult;
import app.legend.ArrivalEntry;
import app.backtrack.Backtracking;
import app.record.AttributeRecord;
import app.record.MonumentEntity;

public abstract class ItemText {
    public static String textFor(ProbeResult item) {
        if (item instanceof AttributeRecord ? true : item instanceof ProbeNote ? true : item instanceof Backtracking ? true : item instanceof MonumentEntity ? true : item instanceof FairEntity ? true : item instanceof ArrivalEntry) {
            return "";
        }
        if (item instanceof AccuracyEntity) {
            return String.valueOf(((AccuracyEntity) item).reading.value);
        }
        if (item instanceof Imagery) {
            return ((Imagery) item).text;
        }
        // Reached by any type not matched above. A null item also ends up here, because every
        // instanceof test is false for null.
        throw new NoWhenBranchMatchedException();
    }
}
