/*
 * Appends an error text to a builder the caller supplies, then sends everything the builder has
 * gathered to the adapter's log.
 */
package unnamed;

import com.applovin.mediation.adapters.ByteDanceMediationAdapter;

public final class AdapterLogger
{

    public static void appendAndLog(final StringBuilder builder, final String error, final ByteDanceMediationAdapter adapter) {
        builder.append(error);
        adapter.log(builder.toString());
    }
}
