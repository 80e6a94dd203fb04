/*
 * Converts an empty string to null and returns any other text unchanged.
 */
package unnamed;

public class StringToNullConverter extends BaseConverter {

    @Override
    public Object valueOf(String text) throws ConversionException {
        return text.equals("") ? null : text;
    }
}
