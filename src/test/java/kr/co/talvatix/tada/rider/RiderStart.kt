package kr.co.talvatix.tada.rider

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app with Robolectric as its host: RiderApplication (from the manifest), then RootActivity, against
 * the server that the system properties rider.api.baseUrl / rider.api.grpcUrl name (the README starts the
 * stand-in server there). Not a test: run it with the README's start command. It keeps the main looper
 * running for rider.start.seconds and prints the screen's views as they change.
 */
@RunWith(RobolectricTestRunner::class)
class RiderStart {
    @Test
    fun start() {
        @Suppress("UNCHECKED_CAST")
        val rootActivity = Class.forName("kr.co.talvatix.tada.rider.RootActivity") as Class<out Activity>
        val activity = Robolectric.buildActivity(rootActivity).setup().get()
        var last = ""
        repeat(Integer.getInteger("rider.start.seconds", 30)) {
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val tree = describe(activity.window.decorView, "")
            if (tree != last) println(tree.also { last = it })
        }
    }

    private fun describe(view: View, indent: String): String = buildString {
        if (view.visibility != View.VISIBLE) return@buildString
        append(indent).append(view.javaClass.name)
        (view as? android.widget.TextView)?.text?.takeIf { it.isNotEmpty() }?.let { append(" \"").append(it).append('"') }
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) append(describe(view.getChildAt(i), "$indent  "))
    }
}
