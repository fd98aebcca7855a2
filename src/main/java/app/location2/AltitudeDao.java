/*
 * Data access contract for altitude records. It covers clearing, reading all records and observing
 * a track point as a flow, plus suspend-style load and refresh calls that take a Continuation.
 */
package app.location2;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.core.TrackPoint;
import app.flow.ProbeFlow;

public interface AltitudeDao {
    void clear();

    List getAll();

    Object load(Continuation continuation);

    ProbeFlow observe(TrackPoint trackPoint);

    Object refresh(Continuation continuation);
}
