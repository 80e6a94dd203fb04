/*
 * Converts between text and Calendar values using SimpleDateFormat patterns in the default time
 * zone. format writes a Calendar with the single output pattern. valueOf normalizes the zone
 * suffix, tries each parse pattern in turn and returns the result as a Calendar.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatConverter extends BaseConverter
{
    public String[] parseFormats;
    public String outputFormat;
    
    public DateFormatConverter(final String[] parseFormats, final String outputFormat) {
        this.parseFormats = parseFormats;
        this.outputFormat = outputFormat;
    }
    
    /**
     * Format to string
     * @param o Value
     * @exception ConversionException
     */
    @Override
    public String format(final Object o) throws ConversionException {
        // A null value formats to the empty string, and any non-Calendar value fails the cast.
        final Calendar calendar = (Calendar)o;
        String format = "";
        if (calendar != null) {
            // A new SimpleDateFormat per call means no formatter instance is shared between
            // threads.
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(this.outputFormat);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            format = simpleDateFormat.format(calendar.getTime());
        }
        return format;
    }
    
    /**
     * Get value of
     * @param text Text
     * @return Value
     * @exception ConversionException
     */
    @Override
    public Object valueOf(String text) throws ConversionException {
        // Empty text returns null rather than throwing. The text itself must not be null.
        Date date = null;
        Object obj = null;
        if (!text.equals("")){
            // Bring a trailing "Z" or a "+hh:mm" offset into the "+hhmm" form
            String normalized = text;
            if (normalized.endsWith("Z")) 
                normalized = normalized.substring(0, normalized.length() - 1) + "+0000";
            else if (normalized.length() > 7 && normalized.charAt(normalized.length() - 3) == ':' && (normalized.charAt(normalized.length() - 6) == '-' || normalized.charAt(normalized.length() - 6) == '+')) {
                normalized = normalized.substring(0, normalized.length() - 3) + normalized.substring(normalized.length() - 2);
            }
        	
            // Formats are tried in order, and a failed parse moves on to the next. So the first
            // format that parses wins.
            for (String s : this.parseFormats) {
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(s);
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                try {
                    date = simpleDateFormat.parse(normalized);
                    obj = date;
                    break;
                }
                catch (ParseException ex) {}
            }
            // Reached with obj still null when every pattern failed or parseFormats is empty.
            if (obj == null) {
                throw new ConversionException(StringFormatter2.format("Can't parse date/time from: ", text));
            }
            // The parsed Date is wrapped in a Calendar in the default zone, the same zone that
            // format uses.
            final Calendar instance = Calendar.getInstance(TimeZone.getDefault());
            instance.setTime(date);
            obj = instance;
        }
        
        return obj;
    }
}
