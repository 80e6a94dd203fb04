/*
 * Value holder with three final fields: a nullability qualifier, the qualifier applicability types
 * it covers, and a definitely-not-null flag. Equality, hashing and toString all use these three
 * fields. The four-argument constructor may derive the flag from the qualifier, then delegates to
 * the three-argument one.
 */
package unnamed;

import java.util.Collection;

public final class JavaDefaultQualifiers {
   public final NullabilityQualifier nullabilityQualifier;
   public final Collection<QualifierApplicabilityType> qualifierApplicabilityTypes;
   public final boolean definitelyNotNull;

   public JavaDefaultQualifiers(NullabilityQualifier nullabilityQualifier, Collection qualifierApplicabilityTypes, boolean definitelyNotNull, int defaultsMask) {
      // When bit 4 of defaultsMask is set, the passed flag is ignored and the flag becomes true
      // exactly when the qualifier's nullability is NOT_NULL; e.g. mask 4 with NOT_NULL gives true
      // even if false was passed, while mask 0 keeps the argument.
      this(nullabilityQualifier, qualifierApplicabilityTypes, (defaultsMask & 4) != 0 ? nullabilityQualifier.nullability == Nullability.NOT_NULL : definitelyNotNull);
   }

   public JavaDefaultQualifiers(NullabilityQualifier nullabilityQualifier, Collection<? extends QualifierApplicabilityType> qualifierApplicabilityTypes, boolean definitelyNotNull) {
      KotlinIntrinsics.f(nullabilityQualifier, "nullabilityQualifier");
      KotlinIntrinsics.f(qualifierApplicabilityTypes, "qualifierApplicabilityTypes");
      this.nullabilityQualifier = nullabilityQualifier;
      this.qualifierApplicabilityTypes = (Collection<QualifierApplicabilityType>) qualifierApplicabilityTypes;
      this.definitelyNotNull = definitelyNotNull;
   }

   /**
    * Compares the qualifier and the applicability collection through KotlinIntrinsics.a and the
    * flag directly, returning false at the first mismatch.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof JavaDefaultQualifiers)) {
         return false;
      } else {
         JavaDefaultQualifiers that = (JavaDefaultQualifiers) other;
         if (!KotlinIntrinsics.a(this.nullabilityQualifier, that.nullabilityQualifier)) {
            return false;
         } else if (!KotlinIntrinsics.a(this.qualifierApplicabilityTypes, that.qualifierApplicabilityTypes)) {
            return false;
         } else {
            return this.definitelyNotNull == that.definitelyNotNull;
         }
      }
   }

   /**
    * Combines the fields as ((qualifier * 31) + types) * 31 + flag, with flag 1 for true and 0 for
    * false; e.g. hashes 2 and 3 with true give (62 + 3) * 31 + 1 = 2016.
    */
   @Override
   public int hashCode() {
      int qualifierHash = this.nullabilityQualifier.hashCode() * 31;
      int typesHash = (this.qualifierApplicabilityTypes.hashCode() + qualifierHash) * 31;
      int flag = this.definitelyNotNull ? 1 : 0;
      return typesHash + (flag != 0 ? 1 : flag);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("JavaDefaultQualifiers(nullabilityQualifier=");
      builder.append(this.nullabilityQualifier);
      builder.append(", qualifierApplicabilityTypes=");
      builder.append(this.qualifierApplicabilityTypes);
      builder.append(", definitelyNotNull=");
      builder.append(this.definitelyNotNull);
      builder.append(")");
      return builder.toString();
   }
}
