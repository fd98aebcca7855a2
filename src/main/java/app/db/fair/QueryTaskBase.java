/*
 * BaseCommand subclass whose two constructors both end in super(0), whatever int is given.
 */
package app.db.fair;

import core.BaseCommand;

public abstract class QueryTaskBase extends BaseCommand {
    public QueryTaskBase() {
        super(0);
    }

    public QueryTaskBase(int i) {
        this();
    }
}
