package app.rib.actionable

/**
 * Returns the same receiver only when ACTIVE, otherwise null.
 */
fun <T: z0.k.a.a.g<*, *>> T.getIfActive(): T? {
    return if (b_4.a0() == z0.k.a.a.w.c.ACTIVE)
        this
    else
        null
}
