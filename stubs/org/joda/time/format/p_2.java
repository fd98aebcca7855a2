// Stand-in for the obfuscated name of Joda-Time's PeriodFormatterBuilder: the real builder with the
// obfuscated method names the app calls.
package org.joda.time.format;

public class p_2 extends PeriodFormatterBuilder {

    /** printZeroAlways */
    public p_2 z() {
        printZeroAlways();
        return this;
    }

    /** minimumPrintedDigits */
    public p_2 y(int minDigits) {
        minimumPrintedDigits(minDigits);
        return this;
    }

    /** appendHours */
    public p_2 f() {
        appendHours();
        return this;
    }

    /** appendSeparator */
    public p_2 p(String text) {
        appendSeparator(text);
        return this;
    }

    /** appendMinutes */
    public p_2 i() {
        appendMinutes();
        return this;
    }

    /** toFormatter */
    public o_2 A() {
        return new o_2(toFormatter());
    }
}
