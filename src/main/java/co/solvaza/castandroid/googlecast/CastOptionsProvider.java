/*
 * Builds the Cast framework configuration in three nested steps. Notification options feed the
 * media options, and the media options feed the Cast options, which also carry the receiver
 * application ID. ExpandedControlsActivity serves both as the notification's tap target and as the
 * expanded controller. Media intents are routed to MyMediaIntentReceiver. No additional session
 * providers are supplied.
 */
package co.solvaza.castandroid.googlecast;

import android.content.Context;

import co.solvaza.castandroid.R;
import co.solvaza.castandroid.views.expandedcontrols.ExpandedControlsActivity;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CastOptionsProvider implements OptionsProvider {
    
    @Override
    public CastOptions getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        
        // The int array holds positions in the action list that appear in the compact
        // notification: 1, 2 and 3 pick TOGGLE_PLAYBACK, FORWARD and STOP_CASTING, leaving REWIND
        // only in the expanded view. Reordering the list changes which buttons show.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
            .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
            .setActions(Arrays.asList("com.google.android.gms.cast.framework.action.REWIND",
                "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                "com.google.android.gms.cast.framework.action.FORWARD",
                "com.google.android.gms.cast.framework.action.STOP_CASTING"), new int[] { 1, 2, 3 })
            .build();
        // Throws if the builder returned null; the string is only a label used in the exception
        // message.
        Intrinsics.checkNotNullExpressionValue(notificationOptions, "Builder()\n            .s\u2026 3))\n            .build()");
        
        CastMediaOptions mediaOptions = (new CastMediaOptions.Builder()).setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
            .setMediaIntentReceiverClassName(MyMediaIntentReceiver.class.getName()).build();
        Intrinsics.checkNotNullExpressionValue(mediaOptions, "Builder()\n            .s\u2026ame)\n            .build()");
        
        // The receiver application ID is read from the app_id string resource each time options
        // are built, so it is set in resources rather than in code.
        CastOptions options = (new CastOptions.Builder())
            .setReceiverApplicationId(context.getString(R.string.app_id))
            .setCastMediaOptions(mediaOptions)
            .build();
        Intrinsics.checkNotNullExpressionValue(options, "Builder()\n              \u2026\n                .build()");
        
        return options;
    }
    
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returning null supplies no session providers beyond the Cast framework's own.
        return null;
    }

}
