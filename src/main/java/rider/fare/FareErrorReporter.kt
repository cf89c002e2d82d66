package rider.fare

import android.content.Context

class FareErrorReporter(
    val context: Context
) {

    /**
     * The analytics instance is resolved on first use, not at construction.
     */
    val analyticsLazy: Lazy<z0.f.c.j.d> = lazy { z0.f.c.j.d.a() }
}
