/*
 * Subclass of HolderBase that adds no fields or methods of its own.
 */
package app.db.fair;

import app.common.HolderBase;

public final class EmptyTaskHolder extends HolderBase {
}
