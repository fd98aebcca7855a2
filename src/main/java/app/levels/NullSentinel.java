/*
 * Empty OverlayBaseSource subclass; DaoProvider.resolveDao serves its instances with the record
 * DAO.
 */
package app.levels;

import app.overlay.OverlayBaseSource;

public final class NullSentinel extends OverlayBaseSource {
}
