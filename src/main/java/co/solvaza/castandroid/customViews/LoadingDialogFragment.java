package co.solvaza.castandroid.customViews;

import co.solvaza.castandroid.base.BaseDialogFragment;

/**
 * The loading dialog of BaseDialogFragment's "LoadingDialogFragment" slot: the base's loading view,
 * which the base makes non-cancelable for this class.
 */
public class LoadingDialogFragment extends BaseDialogFragment {
}
