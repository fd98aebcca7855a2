/*
 * Pins a fixed serialVersionUID for any serializable AbstractPartial subclass.
 */
package jodatime;

public abstract class SerializablePartial extends AbstractPartial {
   private static final long serialVersionUID = 276453175381783L;
}
