package kr.co.talvatix.tada.rider

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.network.UserApiServerTest
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.Security
import java.time.Duration
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.web.WebBrowserView
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserCancelRideParams
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserCreateUserParams
import kr.co.talvatix.tada.model.server.UserGetCurrentTermsParams
import kr.co.talvatix.tada.model.server.UserListRideEstimationsParams
import kr.co.talvatix.tada.model.server.UserPrepareCancelRideParams
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailParams
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeParams
import kr.co.talvatix.tada.model.server.UserVerifyPhoneNumberParams
import kr.co.talvatix.tada.rider.root.RootRouter
import kr.co.talvatix.tada.rider.root.main.MainRouter
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm_origin.ConfirmOriginView
import kr.co.talvatix.tada.rider.root.main.menu_button.MenuButtonView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Test helper: a rider signed up through the app's own client (against the server at rider.api.baseUrl), whose
 * access token is stored as the sign-up stores it, starts the app and waits for Main with home.
 */
object SignedInRider {
    lateinit var controller: ActivityController<RootActivity>

    /** The app's client (of the signed-up rider, once [signUp] stored the token). */
    val api get() = RiderApplication.appComponent().riderRepository().api

    /** The started activity's window decor view. */
    val decor: View get() = controller.get().window.decorView

    /** The device's Android Keystore, which this JVM lacks, keeps the key that encrypts the stored access token. */
    fun addKeyStore() {
        Security.addProvider(object : java.security.Provider("AndroidKeyStore", "1", "Android Keystore stand-in") {
            init {
                put("KeyStore.AndroidKeyStore", "sun.security.pkcs12.PKCS12KeyStore")
                put("KeyPairGenerator.RSA", UserApiServerTest.AndroidKeyStoreRsa::class.java.name)
            }
        })
    }

    fun signUp() {
        addKeyStore()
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

    /**
     * Starts the app for a rider who lets it use the location (the first-start steps ask for it). The location settings
     * check finds GPS off here (no Play services): the alert's OK lets the steps go on. Gives the activity and the alert.
     */
    fun startWithLocation(): Pair<RootActivity, Dialog> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = start().first
        val alert = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val buttons = alert.window!!.decorView.findViewById<ViewGroup>(R.id.button_container)!!
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.last { it.hasOnClickListeners() }.performClick()
        return activity to alert
    }

    /** Runs the started activity's frames (up to about 10 s) until [condition] holds. */
    fun waitUntil(condition: () -> Boolean) {
        waitFor { Unit.takeIf { condition() } }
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

    /**
     * Posts [body] (if any) to the stand-in server's test hook stub/[path], with the stored access token (if any);
     * the server answers 200.
     */
    fun postToStub(path: String, body: String? = null) {
        val call = URL(System.getProperty("rider.api.baseUrl") + "stub/" + path).openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        RiderApplication.appComponent().riderCrypto().accessTokenPref.get()?.let { call.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            call.doOutput = true
            call.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(200, call.responseCode)
    }

    /** Types [text] into the form's field a character at a time, as a keyboard does, and taps its action button. */
    fun type(form: View, text: String) {
        val field = find(form, EditText::class.java)!!
        text.forEach { field.text.append(it) }
        frames(controller.get(), 4)
        form.findViewById<View>(R.id.action)!!.performClick()
        frames(controller.get(), 4)
    }

    /** Types [text] into the form's field and taps its action button. */
    fun submit(form: View, text: String) {
        form.findViewById<EditText>(R.id.edit)!!.setText(text)
        form.findViewById<View>(R.id.action)!!.performClick()
    }

    /** The shown views of [type] under [view]. */
    fun <T : View> shown(view: View, type: Class<T>): List<T> = when {
        !view.isShown -> emptyList()
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /** Waits for a shown view of [type] under [within] (the started activity's window by default), and returns it. */
    fun <T : View> waitForShown(type: Class<T>, within: View = decor): T = waitFor { find(within, type)?.takeIf { it.isShown } }

    /** Hands the running app [page] as a tapped push's web link (scheme://web?uri=<encoded page>); returns the browser shown. */
    fun openWebLink(page: String): WebBrowserView {
        val app = RuntimeEnvironment.getApplication()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.Builder().scheme(app.getString(R.string.scheme))
            .authority(app.getString(R.string.deeplink_authority_web)).appendQueryParameter("uri", URLEncoder.encode(page, "UTF-8")).build()))
        return waitForShown(WebBrowserView::class.java)
    }

    /** Opens the drawer with home's menu button and taps the menu's item [itemId]. */
    fun openMenuItem(main: MainRouter, itemId: Int) {
        find(main.homeRouter.router!!.view, MenuButtonView::class.java)!!.performClick()
        frames(controller.get())
        waitFor { main.menuRouter.router!!.view.findViewById<View>(itemId)!!.takeIf { it.isShown } }.performClick()
    }

    /** Adds a test card (the card [number]) through the client, as the rider's payment method; gives its id. */
    fun addTestCard(number: String = "4111111111111111"): String = api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams(number,
        PaymentMethodDTO.CardExpiry(2030, 12), "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet().paymentMethod!!.id

    /** A business profile (kim@example.com at company biz-1), activated by opening the link of its activation e-mail. */
    fun activeBusinessProfile() {
        val token = api.sendBusinessPaymentProfileActivationEmail(
            UserSendBusinessPaymentProfileActivationEmailParams("kim@example.com", "biz-1", "김철수")).blockingGet().activationStatusToken
        URL(System.getProperty("rider.api.baseUrl") + "mail/activate/" + token).readText()
    }

    /**
     * A ride from City Hall to Gangnam Station requested through the client (with the test card added first, if
     * [withCard]), paid with the payment profile [paymentProfileId] for [bizReason], if given.
     */
    fun requestRideThroughClient(withCard: Boolean = true, paymentProfileId: String? = null, bizReason: String? = null): RideDTO {
        if (withCard) addTestCard()
        val origin = AddressedLocation(126.9779, 37.5663, "City Hall", "Seoul", null)
        val destination = AddressedLocation(127.0276, 37.4979, "Gangnam Station", "Seoul", null)
        val estimation = api.listRideEstimations(UserListRideEstimationsParams(origin, destination, null, null, null, null,
            listOf(), listOf(), listOf(), null, null)).blockingGet().rideEstimations.first { it.estimationToken != null }
        return api.requestRide(UserRequestRideParams(origin, destination, estimation.rideType!!.value, null, null,
            estimation.estimationToken!!.value, null, null, paymentProfileId?.let(::StringValue), bizReason?.let(::StringValue), null, null,
            listOf(), null, listOf())).blockingGet().ride!!
    }

    /**
     * A ride requested through the client (card added) and canceled while pending: it stays in the history. Should the
     * server dispatch it at once (a step can fall right after the request), the cancel takes the token it prepares.
     */
    fun canceledRide(): RideDTO = requestRideThroughClient().also { ride ->
        runCatching { api.cancelRide(UserCancelRideParams(ride.id, null)).blockingGet() }.getOrElse {
            val token = api.prepareCancelRide(UserPrepareCancelRideParams(ride.id)).blockingGet().cancelRideToken
            api.cancelRide(UserCancelRideParams(ride.id, StringValue(token))).blockingGet()
        }
    }

    /**
     * Signs up, adds the test card and starts the app, for a ride requested on the screens. The confirm step's
     * highlighted ride types blink without end (RideTypeItemView's blink set restarts itself when it ends); with the
     * choreographer not paused, Robolectric runs each frame at once and advances the clock, so the main loop never
     * drains. Paused, frames run only as the test lets time pass (frames()).
     */
    fun startWithCard(): Pair<RootActivity, MainRouter> {
        ShadowChoreographer.setPaused(true)
        signUp()
        addTestCard()
        val (activity, main) = start()
        return activity to main!!
    }

    /**
     * From home: taps the cab button, types [destination] into the location editor and picks the search result; gives
     * the map picker's confirm button, shown.
     */
    fun pickDestination(main: MainRouter, destination: String = "강남역"): View {
        waitFor { main.interactor.addressedMyLocationStream.get() }
        main.homeRouter.router!!.view.findViewById<View>(R.id.cab_option)!!.performClick()
        waitFor { decor.findViewById<TextView>(R.id.location_text)?.text?.takeIf { it.isNotEmpty() } }
        waitFor { shown(decor, EditText::class.java).singleOrNull() }.setText(destination)
        val results = decor.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { findText(results, destination) }
        results.getChildAt(0).performClick()
        return waitFor { decor.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }
    }

    /** The confirm step's request button, once shown and enabled. */
    fun requestButton(): View = waitFor { decor.findViewById<View>(R.id.btn_request)?.takeIf { it.isShown && it.isEnabled } }

    /** Confirms the pickup point (the step after the request button). */
    fun confirmPickup() {
        waitFor { find(decor, ConfirmOriginView::class.java)?.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }.performClick()
    }

    /** Requests a cab to [destination] on the screens: destination, map picker, confirm step, request, pickup point. */
    fun requestCab(main: MainRouter, destination: String = "강남역") {
        pickDestination(main, destination).performClick()
        requestButton().performClick()
        confirmPickup()
    }
}
