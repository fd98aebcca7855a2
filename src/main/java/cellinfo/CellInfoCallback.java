/*
 * Passes each cell-info list that TelephonyCallback delivers straight to the function supplied at
 * construction, on the thread that runs the callback. Nothing is filtered, copied or stored.
 */
package cellinfo;

import android.telephony.TelephonyCallback;

import app.signal.NonNullListConsumer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CellInfoCallback extends TelephonyCallback implements TelephonyCallback.CellInfoListener {

  /**
   * Typed as Function1 although the constructor accepts only a NonNullListConsumer.
   */
  public final Function1 callback;

  // ----------------------------------------------------------------------------------------------

  public CellInfoCallback(NonNullListConsumer callback) {
    this.callback = callback;
  }

  // ----------------------------------------------------------------------------------------------

  @Override
  public final void onCellInfoChanged(List cellInfos) {
    callback.invoke(cellInfos);
  }

}
