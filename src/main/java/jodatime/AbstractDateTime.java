/*
 * Calendar field getters for an instant. Each one asks the instant's chronology for a single field
 * and reads it at getMillis, so the results follow that chronology and its zone.
 */
package jodatime;

import org.joda.time.ReadableInstant;

public abstract class AbstractDateTime extends AbstractInstant implements ReadableInstant {
   public int getEra() {
      return this.getChronology().era().get(this.getMillis());
   }

   public int getCenturyOfEra() {
      return this.getChronology().centuryOfEra().get(this.getMillis());
   }

   public int getYearOfCentury() {
      return this.getChronology().yearOfCentury().get(this.getMillis());
   }

   public int getYearOfEra() {
      return this.getChronology().yearOfEra().get(this.getMillis());
   }

   public int getMonthOfYear() {
      // In the ISO chronology this ranges from 1 to 12.
      return this.getChronology().monthOfYear().get(this.getMillis());
   }

   public int getWeekOfWeekyear() {
      return this.getChronology().weekOfWeekyear().get(this.getMillis());
   }

   public int getDayOfYear() {
      return this.getChronology().dayOfYear().get(this.getMillis());
   }

   public int getDayOfMonth() {
      return this.getChronology().dayOfMonth().get(this.getMillis());
   }

   public int getDayOfWeek() {
      // In the ISO chronology, 1 is Monday and 7 is Sunday.
      return this.getChronology().dayOfWeek().get(this.getMillis());
   }

   @Override
   public String toString() {
      // Falls through to AbstractInstant's ISO date-time text.
      return super.toString();
   }
}
