package co.solvaza.castandroid.views.expandedcontrols;

/**
 * The Cast SDK's expanded controller for the media playing on a Chromecast (the target of the
 * cast notification, CastOptionsProvider).
 */
public final class ExpandedControlsActivity extends Hilt_ExpandedControlsActivity {
}
