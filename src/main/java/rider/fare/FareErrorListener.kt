package rider.fare

class FareErrorListener(
    val errorReporter: FareErrorReporter
) : z0.h.d.h.a<z0.h.b.c.a>() {

    /**
     * Same as FareErrorCallback: failures go to analytics, successes are ignored.
     */
    override fun c(errorResult: z0.h.d.d) {
        errorReporter.analyticsLazy.value.b(errorResult.d)
    }

    override fun d(result: z0.h.b.c.a) {
    }
}
