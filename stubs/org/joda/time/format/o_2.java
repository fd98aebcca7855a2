// Stand-in for the obfuscated name of Joda-Time's PeriodFormatter: the real formatter with print
// under the obfuscated name j.
package org.joda.time.format;

import org.joda.time.ReadablePeriod;

public class o_2 extends PeriodFormatter {

    o_2(PeriodFormatter formatter) {
        super(formatter.getPrinter(), formatter.getParser());
    }

    /** print */
    public String j(ReadablePeriod period) {
        return print(period);
    }
}
