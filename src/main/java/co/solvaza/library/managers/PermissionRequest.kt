package co.solvaza.library.managers

/**
 * Posted on the event bus for the first CommonBaseActivity to request; callback gets whether all
 * of permissionList were granted.
 */
class PermissionRequest(
    val permissionList: List<String>,
    val callback: (Boolean) -> Unit,
)
