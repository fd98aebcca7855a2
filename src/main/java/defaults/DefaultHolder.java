/*
 * Shared singleton StorageBase, built once with constructor argument 0.
 */
package defaults;

import app.storage.StorageBase;

public final class DefaultHolder extends StorageBase {
   public static final DefaultHolder INSTANCE = new DefaultHolder();

   public DefaultHolder() {
      super(0);
   }
}
