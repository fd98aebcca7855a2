/*
 * Abstract labelled command; both constructors reach EmptyBase with 0.
 */
package core;

import app.network.EmptyBase;

public abstract class BaseCommand extends EmptyBase {

    public BaseCommand() {
        super(0);
    }

    public BaseCommand(int ignored) {
        this();
    }

    public abstract String getLabel();

}
