package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.PrivilegedAction;
import java.util.Properties;

/**
 * Loads {@link Properties} from a URL.
 */
public final class PropertiesLoader implements PrivilegedAction {
    public final URL url;

    /**
     * @param aUrl URL to load.
     */

    public PropertiesLoader(URL aUrl) {
        url = aUrl;
    }

    /**
     * Reads the properties at the URL, or returns null if they cannot be read.
     */

    @Override
    public Object run() {
        // IOExceptions never escape run; every open, read or close failure ends in null or is only
        // logged.
        InputStream istr = null;

        try {
            // attempt to open the URL. If it succeeds,
            // wrap a Properties around it and return the Properties
            try {
                URLConnection urlc = url.openConnection();

                // Caches are turned off so each load reads the current content of the URL.
                urlc.setUseCaches(false);

                istr = urlc.getInputStream();
            } catch (IOException e) {
                if (AppLog.isDiagnosticsEnabled()) {
                    // open failed
                    AppLog.logDiagnostic(new StringBuffer()
                            .append("Unable to read URL ")
                            .append(url)
                            .toString());
                }

                if (istr != null) istr.close();
                return null;
            }

            // A null stream is treated the same as an unreadable URL.
            if (istr == null) {
                return null;
            }

            Properties props = new Properties();

            props.load(istr);
            // Closed and cleared on success, so the finally block does not close the stream a
            // second time.
            istr.close();
            istr = null;

            return props;
        } catch (IOException e) {
            if (AppLog.isDiagnosticsEnabled()) {
                // read failed
                AppLog.logDiagnostic(new StringBuffer()
                        .append("Unable to read URL ")
                        .append(url)
                        .toString());
            }

            return null;
        } finally {
            // Only a failed load reaches this with an open stream; a close error is logged, not
            // thrown, so null stays the result.
            if (istr != null) {
                try {
                    istr.close();
                } catch (IOException e) {
                    if (AppLog.isDiagnosticsEnabled()) {
                        // close failed
                        AppLog.logDiagnostic(new StringBuffer()
                                .append("Unable to close stream for URL ")
                                .append(url)
                                .toString());
                    }
                }
            }
        }
    }
}
