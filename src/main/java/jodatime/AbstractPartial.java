/*
 * Base for partial date-times, each a set of field types with values. Comparison, equality and
 * hashing walk the fields by index. Field types come from the subclass's getField, bound to the
 * partial's own chronology.
 */
package jodatime;

import org.joda.time.DateTimeFieldType;

import org.joda.time.Chronology;
import org.joda.time.DateTimeField;
import org.joda.time.ReadablePartial;

public abstract class AbstractPartial implements ReadablePartial {
   public int comparePartial(ReadablePartial partial) {
      if (this == partial) {
         return 0;
      } else if (this.size() != partial.size()) {
         // A size or field-type mismatch throws ClassCastException, so only partials of the same
         // shape can be ordered.
         throw new ClassCastException("ReadablePartial objects must have matching field types");
      } else {
         int fieldCount = this.size();

         for(int i = 0; i < fieldCount; ++i) {
            if (this.getFieldType(i) != partial.getFieldType(i)) {
               throw new ClassCastException("ReadablePartial objects must have matching field types");
            }
         }

         // Compares values lexicographically from index 0. For example, [5, 10] against [5, 12] is
         // decided at index 1 and returns -1. Unlike equals, this ignores the chronology.
         int valueCount = this.size();
         for(int i = 0; i < valueCount; ++i) {
            if (this.getValue(i) > partial.getValue(i)) {
               return 1;
            }

            if (this.getValue(i) < partial.getValue(i)) {
               return -1;
            }
         }

         return 0;
      }
   }

   @Override
   public DateTimeFieldType getFieldType(int index) {
      return this.getField(index, this.getChronology()).getType();
   }

   @Override
   public boolean equals(Object partial) {
      if (this == partial) {
         return true;
      } else if (!(partial instanceof ReadablePartial)) {
         return false;
      } else {
         ReadablePartial other = (ReadablePartial)partial;
         if (this.size() != other.size()) {
            return false;
         } else {
            int size = this.size();

            for(int i = 0; i < size; ++i) {
               // Values must match on identical field types, and the chronologies must also match
               // after the loop.
               if (this.getValue(i) != other.getValue(i) || this.getFieldType(i) != other.getFieldType(i)) {
                  return false;
               }
            }

            if (org.joda.time.field.FieldUtils.equals(this.getChronology(), other.getChronology())) {
               return true;
            } else {
               return false;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = 157;
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         // Starts from 157, mixes in each field with factor 23, then adds the chronology hash.
         hash = (hash * 23 + this.getValue(i)) * 23 + this.getFieldType(i).hashCode();
      }

      return hash + this.getChronology().hashCode();
   }

   /**
    * Subclasses supply the field at an index for a given chronology; getFieldType depends on this.
    */
   public abstract DateTimeField getField(int index, Chronology chronology);
}
