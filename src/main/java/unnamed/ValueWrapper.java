/*
 * Holds one final value and bases equality, hashing and string form on it, while each subclass
 * decides how to turn itself into a FlexibleType for a given TypeContext.
 */
package unnamed;

public abstract class ValueWrapper<T> {
    public final T value;

    public ValueWrapper(T t) {
        this.value = t;
    }

    public T getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Any ValueWrapper subclass can match another one whose value matches; an argument that is
        // not a ValueWrapper is compared as a null value.
        return this == obj || EqualityUtils.areEqual(getValue(), ((ValueWrapper) (!(obj instanceof ValueWrapper) ? null : obj)) == null ? null : ((ValueWrapper) obj).getValue());
    }

    @Override // java.lang.Object
    public int hashCode() {
        T value = getValue();
        // A null value hashes to 0.
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "" + getValue();
    }

    public abstract FlexibleType transform(TypeContext context);
}
