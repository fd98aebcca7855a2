/*
 * Builds a flow whose body is a CollectWithDelay step made from the given block and delay in
 * milliseconds.
 */
package app.altitude;

import kotlin.jvm.functions.Function1;

import app.flow.FlowOperators;
import app.flow.ProbeFlow;

public abstract class TimedFlows {
    public static ProbeFlow timedFlow(long delayMillis, Function1 block) {
        return FlowOperators.fromBlock(new CollectWithDelay(block, delayMillis, null));
    }
}
