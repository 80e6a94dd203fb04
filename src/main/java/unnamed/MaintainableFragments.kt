package unnamed

/**
 * A screen that keeps some fragments (maintainFragmentList) across recreation by key.
 */
interface MaintainableFragments
