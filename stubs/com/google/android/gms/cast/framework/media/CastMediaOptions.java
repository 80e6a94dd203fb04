// Stand-in for com.google.android.gms.cast.framework.media.CastMediaOptions
// (play-services-cast-framework): the Cast SDK needs Google Play services, which this host lacks.
// Holds the media notification options, the expanded controller activity's class name and the class
// name of the receiver of the notification's actions.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private NotificationOptions notificationOptions;
    private String expandedControllerActivityClassName;
    private String mediaIntentReceiverClassName = MediaIntentReceiver.class.getName();

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public String getMediaIntentReceiverClassName() {
        return mediaIntentReceiverClassName;
    }

    public static final class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            options.notificationOptions = notificationOptions;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            options.expandedControllerActivityClassName = className;
            return this;
        }

        public Builder setMediaIntentReceiverClassName(String className) {
            options.mediaIntentReceiverClassName = className;
            return this;
        }

        /**
         * Returns the builder's own instance, so setters called later on the same Builder change
         * options already built; the SDK's build creates a new object.
         */
        public CastMediaOptions build() {
            return options;
        }
    }
}
