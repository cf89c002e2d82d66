package kr.co.talvatix.tada

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser

/**
 * Every layout of the app (R.layout less the libraries' ones) inflates in an activity themed like the app, and
 * the views that its view binding (a databinding/<Name>Binding.java under src/main/java, whose bind() looks its
 * ids up) needs are in it; its buttons show a word or an image.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    @Test
    fun everyLayoutInflatesWithTheViewsItsBindingLooksUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val bindings = File("src/main/java").walk().filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.java") }
            .associate { file ->
                val layout = file.name.removeSuffix("Binding.java").replace(Regex("[A-Z]")) { "_" + it.value.lowercase() }.drop(1)
                layout to file.relativeTo(File("src/main/java")).path.removeSuffix(".java").replace('/', '.')
            }
        // R.layout also holds the libraries' layouts; the app's own are those under src/main/res.
        val own = File("src/main/res").listFiles { f -> f.name.startsWith("layout") }!!.flatMap { it.list()!!.map { n -> n.substringBefore('.') } }
        assertTrue(own.isNotEmpty() && own.containsAll(bindings.keys))
        val failures = R.layout::class.java.fields.filter { it.name in own }.sortedBy { it.name }.mapNotNull { field ->
            try {
                val id = field.getInt(null)
                val parent = FrameLayout(activity)
                LayoutInflater.from(activity).inflate(id, parent, true)
                val root = if (isMerge(activity, id)) parent else parent.getChildAt(0)
                bindings[field.name]?.let { Class.forName(it).getMethod("bind", View::class.java).invoke(null, root) }
                null
            } catch (e: Throwable) {
                val thrown = (e as? InvocationTargetException)?.cause ?: e
                val cause = generateSequence(thrown) { it.cause }.last()
                "${field.name}: ${thrown.toString().lineSequence().first()} / cause ${cause.toString().lineSequence().first()}"
            }
        }
        assertEquals("layouts that fail to inflate or lack an id their binding looks up", "", failures.joinToString("\n"))
        // The buttons, check boxes, switches and clickable views among the leaves that are not gone show a word or an
        // image, but for the buttons whose word the code sets when it shows them.
        val wordSetByCode = setOf("confirm_view/btn_request", "location_map_picker_view/btn_confirm", "menu_settings_button_row/button",
            "phone_number_code_form_view/action", "phone_number_form_view/action")
        val blank = R.layout::class.java.fields.filter { it.name in own }.sortedBy { it.name }.flatMap { field ->
            val parent = FrameLayout(activity)
            LayoutInflater.from(activity).inflate(field.getInt(null), parent, true)
            leaves(parent).filter { (it is Button || it is ImageButton || it.isClickable) && it !is EditText && it.visibility != View.GONE }
                .filterNot { (it as? TextView)?.text?.isNotBlank() == true || (it as? ImageView)?.drawable != null ||
                    (it as? CompoundButton)?.buttonDrawable != null || (it as? SwitchCompat)?.thumbDrawable != null }
                .map { field.name + "/" + (if (it.id == View.NO_ID) "" else activity.resources.getResourceEntryName(it.id)) }
                .filter { it !in wordSetByCode }
        }
        assertEquals("buttons that show neither a word nor an image", "", blank.joinToString("\n"))
    }

    private fun leaves(view: View): List<View> =
        if (view is ViewGroup && view.childCount > 0) view.children.flatMap { leaves(it) }.toList() else listOf(view)

    private fun isMerge(activity: AppCompatActivity, id: Int): Boolean {
        val parser = activity.resources.getLayout(id)
        while (parser.next() != XmlPullParser.START_TAG) Unit
        return parser.name == "merge"
    }
}
