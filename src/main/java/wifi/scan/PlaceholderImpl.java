/*
 * A SourceBase typed to String that adds no members of its own.
 */
package wifi.scan;

import app.source.SourceBase;

public final class PlaceholderImpl extends SourceBase<String> {
}
