package rider.fare

class FareErrorCallback(
    val errorReporter: FareErrorReporter
) : z0.h.d.h.a<z0.h.b.c.a>() {

    /**
     * Only failures are reported; the success override d does nothing.
     */
    override fun c(errorResult: z0.h.d.d) {
        errorReporter.analyticsLazy.value.b(errorResult.d)
    }

    override fun d(result: z0.h.b.c.a) {
    }
}
