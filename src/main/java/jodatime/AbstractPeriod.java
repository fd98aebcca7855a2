/*
 * Base for periods whose layout comes from getPeriodType. Size, field types and index lookup all
 * delegate to it, while values come from the subclass's getValue. Equality and hashing compare
 * field types and values position by position.
 */
package jodatime;

import org.joda.time.DurationFieldType;
import org.joda.time.Period;

import org.joda.time.ReadablePeriod;

public abstract class AbstractPeriod implements ReadablePeriod {
   @Override
   public DurationFieldType getFieldType(int index) {
      return this.getPeriodType().getFieldType(index);
   }

   @Override
   public boolean equals(Object period) {
      if (this == period) {
         return true;
      } else if (!(period instanceof ReadablePeriod)) {
         return false;
      } else {
         ReadablePeriod other = (ReadablePeriod)period;
         if (this.size() != other.size()) {
            return false;
         } else {
            int size = this.size();

            for(int i = 0; i < size; ++i) {
               if (this.getValue(i) != other.getValue(i) || this.getFieldType(i) != other.getFieldType(i)) {
                  return false;
               }
            }

            // Period types are compared only through their field types.
            return true;
         }
      }
   }

   /**
    * Returns a fresh array that callers may modify without affecting the period.
    */
   public int[] getValues() {
      int size = this.size();
      int[] values = new int[size];

      for(int i = 0; i < size; ++i) {
         values[i] = this.getValue(i);
      }

      return values;
   }

   public int indexOf(DurationFieldType type) {
      return this.getPeriodType().indexOf(type);
   }

   @Override
   public int hashCode() {
      int hash = 17;
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         hash = (hash * 27 + this.getValue(i)) * 27 + this.getFieldType(i).hashCode();
      }

      return hash;
   }

   /**
    * A type missing from the period type gives index -1 and reads as 0, for example weeks from a
    * type without weeks.
    */
   @Override
   public int get(DurationFieldType type) {
      int index = this.indexOf(type);
      int value;
      if (index == -1) {
         value = 0;
      } else {
         value = this.getValue(index);
      }

      return value;
   }

   @Override
   public int size() {
      return this.getPeriodType().size();
   }

   public Period toPeriod() {
      return new Period(this);
   }

   @Override
   public String toString() {
      // ISO standard text, such as P1Y2M.
      return org.joda.time.format.ISOPeriodFormat.standard().print(this);
   }
}
