/*
 * Plays short haptic patterns chosen by type. On API 26 and above, the chosen list of
 * (milliseconds, amplitude) pairs becomes a one-shot waveform. Older devices get a fixed 80 ms
 * pulse whatever the type.
 */
package app.di

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

@Suppress("DEPRECATION")
class VibrationPlayer(
    val context: Context,
) {
    fun vibrate(type: VibrationType) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val pattern = when (type) {
                VibrationType.SUCCESS -> successPattern
                VibrationType.WARNING -> warningPattern
                VibrationType.ERROR -> errorPattern
                VibrationType.ITEM_SELECTED -> itemSelectedPattern
            }
            // The pairs are split into parallel arrays: successPattern gives timings [20, 20, 20]
            // and amplitudes [125, 0, 200], which is 60 ms in total with a silent gap in the
            // middle.
            val timings = pattern.map { it.first }.toLongArray()

            val amplitudes = pattern.map { it.second }.toIntArray()
            // The third argument is the repeat index; DEFAULT_AMPLITUDE is -1, so the waveform
            // plays once without repeating.
            val effect = VibrationEffect.createWaveform(
                timings,
                amplitudes,
                VibrationEffect.DEFAULT_AMPLITUDE,
            )
            vibrator.vibrate(effect)
        } else {
            // Deprecated in API 26
            vibrator.vibrate(80)
        }
    }

    enum class VibrationType {
        SUCCESS,
        WARNING,
        ERROR,
        ITEM_SELECTED,
    }

    companion object {
        /**
         * Amplitude 0 means off and 1 to 255 sets strength; the error pattern lasts 130 ms over
         * seven steps, warning lasts 70 ms, and item selection is a single 20 ms tap at 60.
         */
        val successPattern =
            arrayOf(
                Pair(20L, 125),
                Pair(20L, 0),
                Pair(20L, 200),
            )
        val errorPattern =
            arrayOf(
                Pair(20L, 125),
                Pair(15L, 0),
                Pair(20L, 125),
                Pair(15L, 0),
                Pair(20L, 200),
                Pair(15L, 0),
                Pair(25L, 100),
            )
        val warningPattern =
            arrayOf(
                Pair(20L, 200),
                Pair(30L, 0),
                Pair(20L, 125),
            )
        val itemSelectedPattern =
            arrayOf(
                Pair(20L, 60),
            )
    }
}
