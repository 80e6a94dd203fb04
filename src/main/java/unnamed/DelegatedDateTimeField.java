/*
 * Base for date-time fields that wrap another supported field, forwarding duration fields,
 * leniency and addition to it. Subclasses supply the remaining behavior.
 */
package unnamed;

public abstract class DelegatedDateTimeField extends BaseDateTimeField {
  public final DateTimeField field;

  @Override
  public DurationField getDurationField() {
    return this.field.getDurationField();
  }

  @Override
  public DurationField getRangeDurationField() {
    return this.field.getRangeDurationField();
  }

  @Override
  public boolean isLenient() {
    return this.field.isLenient();
  }

  @Override
  public long add(long instant, int value) {
    return this.field.add(instant, value);
  }

  /**
   * Rejects a null or unsupported field with IllegalArgumentException, so every forwarded call has
   * a supported field behind it.
   */
  public DelegatedDateTimeField(DateTimeField field, DateTimeFieldType type) {
    super(type);
    if (field == null) {
      throw new IllegalArgumentException("The field must not be null");
    } else if (!field.isSupported()) {
      throw new IllegalArgumentException("The field must be supported");
    } else {
      this.field = field;
    }
  }
}
