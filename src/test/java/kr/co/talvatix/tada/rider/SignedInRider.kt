package kr.co.talvatix.tada.rider

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.network.UserApiServerTest
import java.io.File
import java.security.Security
import java.time.Duration
import kr.co.talvatix.tada.model.server.UserCreateUserParams
import kr.co.talvatix.tada.model.server.UserGetCurrentTermsParams
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeParams
import kr.co.talvatix.tada.model.server.UserVerifyPhoneNumberParams
import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.root.main.MainRouter
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: a rider signed up through the app's own client (against the server at rider.api.baseUrl), whose
 * access token is stored as the sign-up stores it, starts the app and waits for Main with home.
 */
object SignedInRider {
    lateinit var controller: ActivityController<RootActivity>

    fun signUp() {
        Security.addProvider(object : java.security.Provider("AndroidKeyStore", "1", "Android Keystore stand-in") {
            init {
                put("KeyStore.AndroidKeyStore", "sun.security.pkcs12.PKCS12KeyStore")
                put("KeyPairGenerator.RSA", UserApiServerTest.AndroidKeyStoreRsa::class.java.name)
            }
        })
        val app = RiderApplication.appComponent()
        val api = app.riderRepository().api
        val phone = "010" + (10_000_000..99_999_999).random()
        val sent = api.sendPhoneNumberVerificationCode(UserSendPhoneNumberVerificationCodeParams(phone, null)).blockingGet()
        val code = File(System.getProperty("rider.api.smsOutbox")).readLines()
            .last { it.startsWith("+82" + phone.drop(1) + " ") }.substringAfter(' ')
        val verified = api.verifyPhoneNumber(UserVerifyPhoneNumberParams(code, sent.verificationToken)).blockingGet()
        val terms = api.getCurrentTerms(UserGetCurrentTermsParams()).blockingGet()
        val created = api.createUser(UserCreateUserParams("Rider", "rider$phone@example.com", "secret123",
            verified.verifiedPhoneNumberToken, null, terms.acceptToken, terms.termsEntries.map { it.id }, false)).blockingGet()
        // What the sign-up stores (app.signup.RequestInteractor), and the welcome pages seen before it.
        app.riderCrypto().accessTokenPref.set(created.headers.get("X-GRYPHON-SET-ACCESS-TOKEN"))
        app.riderState().hasViewedV3WelcomePage.set(true)
    }

    /**
     * Starts RootActivity (with the given launch intent, if any) and waits (up to 10 s) until Main shows home and the
     * user is stored;
     * returns the activity and Main's router. The activity's controller is kept in [controller] (for new intents).
     */
    fun start(intent: Intent? = null): Pair<RootActivity, MainRouter?> {
        controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = activity.screenStackRouter.rootRouterHolder.value as RootRouter
        var main = root.mainAttachInfo.router
        for (i in 0 until 100) {
            if (main?.homeRouter?.router != null && RiderApplication.appComponent().riderState().user.get() != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            main = root.mainAttachInfo.router
        }
        return activity to main
    }

    /** Runs the main loop for the given frames, drawing the screen each time (animations advance only on a draw). */
    fun frames(activity: RootActivity, count: Int = 40) {
        val decor = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        repeat(count) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            decor.draw(canvas)
        }
    }

    fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Runs the started activity's frames (up to about 10 s) until [get] gives a value, and returns it. */
    fun <T> waitFor(get: () -> T?): T {
        repeat(150) {
            get()?.let { return it }
            Thread.sleep(50)
            frames(controller.get(), 4)
        }
        return get() ?: throw AssertionError("timed out")
    }

    /** The texts shown under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view with [text], or the clickable row that holds it. */
    fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
            ?.let { found -> if (view.isClickable && !found.isClickable) view else found }
        else -> null
    }
}
