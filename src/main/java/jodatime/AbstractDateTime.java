package jodatime;

import timeapi.TimeInstant;

/**
 * Each getter reads one chronology field at getMillis(), so results depend on that chronology and
 * its zone.
 */
public abstract class AbstractDateTime extends AbstractInstant implements TimeInstant {
   public int getEra() {
      return this.getChronology().eraField().get(this.getMillis());
   }

   public int getCenturyOfEra() {
      return this.getChronology().centuryOfEraField().get(this.getMillis());
   }

   public int getYearOfCentury() {
      return this.getChronology().yearOfCenturyField().get(this.getMillis());
   }

   public int getYearOfEra() {
      return this.getChronology().yearOfEraField().get(this.getMillis());
   }

   public int getMonthOfYear() {
      return this.getChronology().monthOfYearField().get(this.getMillis());
   }

   public int getWeekOfWeekyear() {
      return this.getChronology().weekOfWeekyearField().get(this.getMillis());
   }

   public int getDayOfYear() {
      return this.getChronology().dayOfYearField().get(this.getMillis());
   }

   public int getDayOfMonth() {
      return this.getChronology().dayOfMonthField().get(this.getMillis());
   }

   public int getDayOfWeek() {
      return this.getChronology().dayOfWeekField().get(this.getMillis());
   }

   /**
    * Re-exposes AbstractInstant's formatting unchanged.
    */
   @Override
   public String toString() {
      return super.toString();
   }
}
