/*
 * Collects parsed date-time field values and turns them into an instant. Parsers get slots through
 * saveField or nextSavedField, may set an explicit offset, and can snapshot and roll back progress
 * with SavedState and restoreState. computeMillis sorts the slots from largest to smallest field
 * and applies them to the base millis in the chronology's UTC form. It then converts the local
 * result using the offset or the zone. The slot array is shared with snapshots and is copied
 * before writing while savedFieldsShared is set.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public class DateTimeParserBucket {
   public final Chronology chrono;
   public final Locale locale;
   public final int defaultYear;
   public final long millis;
   public DateTimeZone zone;
   public Integer pivotYear;
   public Integer offset;
   public SavedField[] savedFields;
   public int savedFieldCount;
   public boolean savedFieldsShared;
   public Object savedState;

   /**
    * The chronology is kept in its UTC form and its zone is held separately, so fields are applied
    * to local time and the zone is applied only at the end of computeMillis. A null locale falls
    * back to the default, and the slot array starts with room for eight.
    */
   public DateTimeParserBucket(long instantLocal, Chronology chrono, Locale locale, Integer pivotYear, int defaultYear) {
      Chronology chronology = DateTimeUtils.getChronology(chrono);
      this.millis = instantLocal;
      DateTimeZone zone = chronology.getZone();
      this.chrono = chronology.withUTC();
      this.locale = locale == null ? Locale.getDefault() : locale;
      this.defaultYear = defaultYear;
      this.zone = zone;
      this.pivotYear = pivotYear;
      this.savedFields = new SavedField[8];
   }

   // orders supported duration fields first, larger ones before smaller ones
   public static int compareReverse(DurationField first, DurationField second) {
      // A supported field compares greater than an unsupported or null one, and two supported
      // fields compare in reverse of their own order. An ascending sort therefore puts larger
      // durations before smaller ones, with fields lacking a supported duration ahead of both. Two
      // unsupported or null fields compare equal.
      if (first != null && first.isSupported()) {
         if (second != null && second.isSupported()) {
            return -first.compareTo(second);
         }

         return 1;
      }

      if (second != null && second.isSupported()) {
         return -1;
      }

      return 0;
   }

   /**
    * Copies the array when it is shared with a snapshot and doubles it when full, so a full array
    * of 8 becomes 16. An existing slot object is reused when present. savedState is cleared
    * because the fields no longer match the last restored snapshot.
    */
   public final SavedField nextSavedField() {
      SavedField[] savedFields = this.savedFields;
      int count = this.savedFieldCount;
      if (count == savedFields.length || this.savedFieldsShared) {
         SavedField[] newArray = new SavedField[count == savedFields.length ? count * 2 : savedFields.length];
         System.arraycopy(savedFields, 0, newArray, 0, count);
         this.savedFields = newArray;
         this.savedFieldsShared = false;
         savedFields = newArray;
      }

      this.savedState = null;
      SavedField savedField = savedFields[count];
      if (savedField == null) {
         savedField = new SavedField();
         savedFields[count] = savedField;
      }

      count++;
      this.savedFieldCount = count;
      return savedField;
   }

   public long computeMillis(boolean saveAll, CharSequence text) {
      SavedField[] savedFields = this.savedFields;
      int count = this.savedFieldCount;
      // The array is cloned first when shared, because the sort below reorders it in place and a
      // snapshot holding the same array would otherwise see the new order.
      if (this.savedFieldsShared) {
         savedFields = (SavedField[]) savedFields.clone();
         this.savedFields = savedFields;
         this.savedFieldsShared = false;
      }

      if (count > 10) {
         // Arrays.sort on objects is stable, like the insertion sort below, so fields that compare
         // equal keep the order they were saved in.
         Arrays.sort(savedFields, 0, count);
      } else {
         // insertion sort for few fields
         for (int i = 0; i < count; i++) {
            int prev;
            for (int j = i; j > 0; j = prev) {
               prev = j - 1;
               if (savedFields[prev].compareTo(savedFields[j]) <= 0) {
                  break;
               }

               SavedField swap = savedFields[j];
               savedFields[j] = savedFields[prev];
               savedFields[prev] = swap;
            }
         }
      }

      if (count > 0) {
         DurationField months = DurationFieldType.MONTHS.getField(this.chrono);
         DurationField days = DurationFieldType.DAYS.getField(this.chrono);
         DurationField first = savedFields[0].field.getDurationField();
         // If the largest saved field is between days and months in size, no year was given, so
         // the default year is saved and the computation runs again. On that pass the year sorts
         // first, and because it is larger than months the check fails and recursion stops.
         if (compareReverse(first, months) >= 0 && compareReverse(first, days) <= 0) {
            this.saveField(DateTimeFieldType.YEAR, this.defaultYear);
            return this.computeMillis(saveAll, text);
         }
      }

      // Fields are applied from largest to smallest, starting at the base millis. With saveAll,
      // each one is rounded down with roundFloor after it is set.
      long millis = this.millis;
      try {
         for (int i = 0; i < count; i++) {
            millis = savedFields[i].set(millis, saveAll);
         }

         // The second pass sets each non-lenient field again on the accumulated result, rounding
         // only when it reaches the last slot.
         if (saveAll) {
            for (int i = 0; i < count; i++) {
               if (!savedFields[i].field.isLenient()) {
                  millis = savedFields[i].set(millis, i == count - 1);
               }
            }
         }
      } catch (IllegalFieldValueException e) {
         // The parsed text is placed in front of the exception's message, or becomes the message
         // when there was none, before the same exception is rethrown.
         if (text != null) {
            String message = "Cannot parse \"" + text + "\"";
            if (e.message != null) {
               if (message != null) {
                  e.message = JoinedBuilder.of(message, ": ").append(e.message).toString();
               }
            } else {
               e.message = message;
            }
         }

         throw e;
      }

      Integer offset = this.offset;
      // An explicit offset takes precedence over the zone. For example, local 7200000 with an
      // offset of 3600000 gives 3600000.
      if (offset != null) {
         millis -= (long) offset.intValue();
      } else {
         DateTimeZone zone = this.zone;
         if (zone != null) {
            // The offset is taken from local time and checked again at the resulting instant. A
            // mismatch means the local time does not exist in the zone, such as one skipped at a
            // transition, and the parse fails.
            int zoneOffset = zone.getOffsetFromLocal(millis);
            millis -= (long) zoneOffset;
            if (zoneOffset != this.zone.getOffset(millis)) {
               String message = PrefixedBuilder.of("Illegal instant due to time zone offset transition (").append(this.zone).append(')')
                     .toString();
               String fullMessage = text != null ? "Cannot parse \"" + text + "\": " + message : message;
               throw new IllegalInstantException(fullMessage);
            }
         }
      }

      return millis;
   }

   /**
    * Stores a numeric value for the field of this type in the UTC chronology. text and locale are
    * cleared because a reused slot may still hold them from earlier use.
    */
   public void saveField(DateTimeFieldType fieldType, int value) {
      SavedField savedField = this.nextSavedField();
      savedField.field = fieldType.getField(this.chrono);
      savedField.value = value;
      savedField.text = null;
      savedField.locale = null;
   }

   /**
    * Changing the offset drops the record of the restored snapshot, as nextSavedField does.
    */
   public void setOffset(Integer offset) {
      this.savedState = null;
      this.offset = offset;
   }

   /**
    * Only a SavedState created by this same bucket is accepted, and it restores zone, offset,
    * array and count. When the snapshot holds fewer fields than the bucket does now, the array is
    * marked shared, so later writes or sorting copy it instead of altering the snapshot's array.
    */
   public boolean restoreState(Object savedState) {
      if (savedState instanceof SavedState) {
         SavedState state = (SavedState) savedState;
         boolean restored;
         if (this != state.bucket()) {
            restored = false;
         } else {
            this.zone = state.zone;
            this.offset = state.offset;
            this.savedFields = state.savedFields;
            int count = state.savedFieldCount;
            if (count < this.savedFieldCount) {
               this.savedFieldsShared = true;
            }

            this.savedFieldCount = count;
            restored = true;
         }

         if (restored) {
            this.savedState = savedState;
            return true;
         }
      }

      return false;
   }

   /**
    * Captures the enclosing bucket's zone, offset, array reference and count at creation. The
    * array is held by reference, not copied.
    */
   public class SavedState {
      public final DateTimeZone zone = DateTimeParserBucket.this.zone;
      public final Integer offset = DateTimeParserBucket.this.offset;
      public final SavedField[] savedFields = DateTimeParserBucket.this.savedFields;
      public final int savedFieldCount = DateTimeParserBucket.this.savedFieldCount;

      private DateTimeParserBucket bucket() {
         return DateTimeParserBucket.this;
      }
   }

   /**
    * One pending field value, either numeric in value or textual in text with locale. compareTo
    * orders by range duration first and then by duration, both through compareReverse.
    */
   public static class SavedField implements Comparable<SavedField> {
      public DateTimeField field;
      public int value;
      public String text;
      public Locale locale;

      @Override
      public int compareTo(SavedField other) {
         DateTimeField otherField = other.field;
         int result = DateTimeParserBucket.compareReverse(this.field.getRangeDurationField(), otherField.getRangeDurationField());
         if (result != 0) {
            return result;
         }

         return DateTimeParserBucket.compareReverse(this.field.getDurationField(), otherField.getDurationField());
      }

      /**
       * When text is set it is parsed with setAsText and value is ignored. reset rounds the result
       * down with roundFloor.
       */
      public long set(long millis, boolean reset) {
         String text = this.text;
         long result;
         if (text == null) {
            result = this.field.set(millis, this.value);
         } else {
            result = this.field.setAsText(millis, text, this.locale);
         }

         return reset ? this.field.roundFloor(result) : result;
      }
   }
}
