/*
 * Callback contract for start, stop, progress with a step, and retry.
 */
package app.cab.confirmorigin.di

interface OriginEvents {

        fun onStart()

        fun onStop()

        fun onProgress(progress: Int, step: Int)

        fun onRetry()


}
