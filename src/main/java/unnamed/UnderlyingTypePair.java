/*
 * Describes a value class backed by a single property. It keeps the property's name and type, both
 * checked for null, and getPropertyTypePairs returns them as a one-element list of name and type
 * pairs.
 */
package unnamed;

import java.util.List;

public final class UnderlyingTypePair<Type extends KotlinTypeMarker> extends ValueClassRepresentation<Type> {
   public final PropertyName underlyingPropertyName;
   public final Type underlyingType;

   public UnderlyingTypePair(PropertyName underlyingPropertyName, Type underlyingType) {
      super(null);
      Intrinsics.checkNotNullParameter(underlyingPropertyName, "underlyingPropertyName");
      Intrinsics.checkNotNullParameter(underlyingType, "underlyingType");
      this.underlyingPropertyName = underlyingPropertyName;
      this.underlyingType = underlyingType;
   }

   @Override
   public List<Pair2<PropertyName, Type>> getPropertyTypePairs() {
      PropertyName name = this.underlyingPropertyName;
      Type type = this.underlyingType;
      return ArrayUtils.listOf(new Pair2<>(name, type));
   }
}
