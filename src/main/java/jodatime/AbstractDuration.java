/*
 * Base for durations defined only by getMillis. Ordering, equality and hashing all use the
 * millisecond length, and toString prints it as ISO seconds.
 */
package jodatime;

import org.joda.time.Period;
import org.joda.time.format.FormatUtils;

import org.joda.time.ReadableDuration;

public abstract class AbstractDuration implements ReadableDuration {
   /**
    * Uses comparisons rather than subtraction, so long overflow cannot flip the sign.
    */
   public int compareMillis(ReadableDuration readableDuration) {
      long thisMillis = this.getMillis();
      long otherMillis = readableDuration.getMillis();
      byte result;
      if (thisMillis < otherMillis) {
         result = -1;
      } else if (thisMillis > otherMillis) {
         result = 1;
      } else {
         result = 0;
      }

      return result;
   }

   public Period toPeriod() {
      return new Period(this.getMillis());
   }

   @Override
   public int compareTo(ReadableDuration other) {
      return this.compareMillis((ReadableDuration)other);
   }

   @Override
   public boolean equals(Object readableDuration) {
      // Any ReadableDuration of the same length is equal, whatever its class.
      if (this == readableDuration) {
         return true;
      } else if (!(readableDuration instanceof ReadableDuration)) {
         return false;
      } else {
         ReadableDuration other = (ReadableDuration)readableDuration;
         return this.getMillis() == other.getMillis();
      }
   }

   @Override
   public int hashCode() {
      long len = this.getMillis();
      // Folds the high 32 bits into the low ones.
      return (int)(len ^ len >>> 32);
   }

   // Formats as seconds with millisecond fraction, e.g. PT1.500S
   @Override
   public String toString() {
      long millis = this.getMillis();
      StringBuffer buf = new StringBuffer();
      buf.append("PT");
      boolean negative = millis < 0L;
      FormatUtils.appendUnpaddedInteger(buf, millis);

      int insertPoint;
      int zeroIndex;
      // Pads zeros after "PT", or after the minus sign, until at least four digits remain, so
      // three can be split off as milliseconds. For example, 5 becomes PT0005.
      for(insertPoint = buf.length(); insertPoint < (negative ? 7 : 6); insertPoint = buf.length()) {
         if (negative) {
            zeroIndex = 3;
         } else {
            zeroIndex = 2;
         }

         buf.insert(zeroIndex, "0");
      }

      // Whole seconds lose their last three digits, so PT2000 becomes PT2S. Otherwise a point is
      // inserted: PT0005 becomes PT0.005S and PT1500 becomes PT1.500S.
      if (millis / (long)1000 * (long)1000 == millis) {
         insertPoint = buf.length() - 3;
         buf.setLength(insertPoint);
      } else {
         insertPoint = buf.length() - 3;
         buf.insert(insertPoint, ".");
      }

      buf.append('S');
      String text = buf.toString();
      return text;
   }
}
