/*
 * Exposes the integer id under which a screen's or service's subscriptions are grouped.
 */
package unnamed;

/**
 * A screen or service that keeps its event-bus subscriptions under its tracking id.
 */
public interface TrackableView {
    int getTrackingId();
}
