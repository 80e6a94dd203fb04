/*
 * A header field whose value is parsed by UpnpServiceType.parse. Any exception raised during
 * parsing is rethrown as HeaderParseException with a prefixed explanatory message.
 */
package unnamed;

public class UdaTypeHeader extends HeaderField {

    @Override
    public void setString(String s) throws HeaderParseException {
        try {
            this.value = UpnpServiceType.parse(s);
        } catch (Exception e) {
            throw new HeaderParseException(ExceptionMessages.appendMessage(e, StringBuilders.create("Invalid UDA service type header value, ")));
        }
    }
}
