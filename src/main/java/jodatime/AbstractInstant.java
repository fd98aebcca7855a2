/*
 * Base for instants. compareInstant and compareTo order by milliseconds alone, while equals and
 * hashCode also use the chronology. So two instants at the same moment in different chronologies
 * compare as 0 yet are not equal.
 */
package jodatime;

import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

import org.joda.time.ReadableInstant;

public abstract class AbstractInstant implements ReadableInstant {
   public int compareInstant(ReadableInstant instant) {
      byte result;
      // A same-reference check returns before either instant's millis is read.
      if (this == instant) {
         result = 0;
      } else {
         long instantMillis = instant.getMillis();
         long thisMillis = this.getMillis();
         if (thisMillis == instantMillis) {
            result = 0;
         } else if (thisMillis < instantMillis) {
            result = -1;
         } else {
            result = 1;
         }
      }

      return result;
   }

   public DateTimeZone getZone() {
      return this.getChronology().getZone();
   }

   @Override
   public int compareTo(ReadableInstant other) {
      return this.compareInstant((ReadableInstant)other);
   }

   @Override
   public boolean equals(Object readableInstant) {
      if (this == readableInstant) {
         return true;
      } else if (!(readableInstant instanceof ReadableInstant)) {
         return false;
      } else {
         ReadableInstant other = (ReadableInstant)readableInstant;
         if (this.getMillis() == other.getMillis() && org.joda.time.field.FieldUtils.equals(this.getChronology(), other.getChronology())) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      // Mixes both halves of the millis with the chronology hash, matching what equals checks.
      return ((int)(this.getMillis() ^ this.getMillis() >>> 32)) + this.getChronology().hashCode();
   }

   @Override
   public String toString() {
      // Full ISO date-time text with milliseconds and offset.
      return ISODateTimeFormat.dateTime().print(this);
   }
}
