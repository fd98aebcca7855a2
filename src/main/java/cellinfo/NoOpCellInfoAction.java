/*
 * Exposes one shared AbstractEventSource, built with argument 0, through INSTANCE.
 */
package cellinfo;

import app.lanremex.AbstractEventSource;

public final class NoOpCellInfoAction extends AbstractEventSource {

  public static final NoOpCellInfoAction INSTANCE = new NoOpCellInfoAction();

  public NoOpCellInfoAction() {
    super(0);
  }

}
