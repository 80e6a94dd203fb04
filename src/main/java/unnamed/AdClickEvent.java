package unnamed;

public final class AdClickEvent extends AnalyticsEvent {
    public AdClickEvent(String adsType) {
        // Only the event name and the single adsType parameter are supplied here.
        super("vulcan_ad_click", MapFactory.mapOf(new KeyValuePair<>("adsType", adsType)), null, null, null, null, null, null, null, 508, null);
    }
}
