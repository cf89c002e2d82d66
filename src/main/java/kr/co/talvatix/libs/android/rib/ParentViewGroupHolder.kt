package kr.co.talvatix.libs.android.rib

/**
 * For a router without a view of its own: the view group of the closest ancestor router that has
 * a view, where its children's views go.
 */
fun VCNCRouter<*, *>.parentViewGroupHolder(): ViewGroupHolder {
    var router = parent
    while (router != null && router !is VCNCViewRouter<*, *, *>) router = router.parent
    return checkNotNull(router as VCNCViewRouter<*, *, *>?) { "${javaClass.simpleName} has no parent with a view" }
        .viewGroupHolder
}
