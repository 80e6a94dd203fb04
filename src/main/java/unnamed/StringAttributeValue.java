/*
 * A string-valued attribute. Its equality is defined by the string alone, so it matches any
 * AttributeValues.StringValue implementation that holds the same text.
 */
package unnamed;

public final class StringAttributeValue extends AttributeValues.StringValue {
    public final String value;

    public StringAttributeValue(String str) {
        this.value = str;
    }

    @Override // unnamed.AttributeValues.StringValue
    public String getStringValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The check accepts any StringValue, not only this class, so an equal value from another
        // implementation compares true.
        if (!(obj instanceof AttributeValues.StringValue)) {
            return false;
        }
        return this.value.equals(((AttributeValues.StringValue) obj).getStringValue());
    }

    @Override
    public int hashCode() {
        // XOR with 1000003 changes the hash of the raw string. A null value makes equals and
        // hashCode throw NullPointerException.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "AttributeValueString{stringValue=" + this.value + "}";
    }
}
