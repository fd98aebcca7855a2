/*
 * Builds a Session and attaches the Element stored under cycleInterval in its context. If none
 * exists, it first creates one stamped with the current time and stores it.
 */
package app.forecast;

import model.Element;

import timeutil.TimeUtils;

import kotlin.jvm.functions.Function1;

public abstract class SessionFactory {
    public static Session createSession(long cycleInterval, long initialState, boolean isActive, boolean shouldLog, SessionScope sessionScope, Function1 task) {
        // Note that shouldLog is passed before isActive here.
        Session loggingEntry = new Session(cycleInterval, initialState, shouldLog, isActive, sessionScope, task);
        Element element = (Element)loggingEntry.context.gravity.get(cycleInterval);
        if (element == null) {
            long currentTime = System.currentTimeMillis();
            // The same current millis fills both timestamps and the TimeUtils-converted value.
            element = new Element(cycleInterval, currentTime, currentTime, shouldLog, TimeUtils.fromMillis(currentTime));
            loggingEntry.context.gravity.put(element);
        }

        loggingEntry.item = element;
        return loggingEntry;
    }
}
