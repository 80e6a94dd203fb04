// Part of the Cast framework stand-in (no class of the real SDK): the MediaRouteProvider that
// CastContext registers with androidx MediaRouter. Once a discovery request arrives it publishes one
// route for the stand-in's receiver, with the Cast category of the app's receiver application id and
// the live audio, live video and remote playback categories. Selecting the route starts a CastSession.
package com.google.android.gms.cast.framework;

import android.content.IntentFilter;

import androidx.mediarouter.media.MediaControlIntent;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;

final class ReceiverRouteProvider extends MediaRouteProvider {
    private final CastContext castContext;

    ReceiverRouteProvider(CastContext castContext) {
        super(castContext.context);
        this.castContext = castContext;
    }

    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        CastReceiver receiver = castContext.receiver;
        if (request == null || receiver == null || getDescriptor() != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addCategory(CastMediaControlIntent.categoryForCast(castContext.options.getReceiverApplicationId()));
        filter.addCategory(MediaControlIntent.CATEGORY_LIVE_AUDIO);
        filter.addCategory(MediaControlIntent.CATEGORY_LIVE_VIDEO);
        filter.addCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK);
        MediaRouteDescriptor route = new MediaRouteDescriptor.Builder(receiver.getId(), receiver.getName())
            .setDescription("Google Cast")
            .addControlFilter(filter)
            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
            .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
            .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
        castContext.updateCastState();
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
            @Override
            public void onSelect() {
                castContext.getSessionManager().startSession(castContext.receiver);
            }

            @Override
            public void onUnselect(int reason) {
                castContext.getSessionManager().endSession(reason == MediaRouter.UNSELECT_REASON_STOPPED);
            }
        };
    }
}
