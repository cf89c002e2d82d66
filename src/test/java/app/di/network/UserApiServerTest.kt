/*
 * Builds the app's network stack by hand from its own providers and drives one rider through it
 * against a live server. A key store provider is registered first, because the crypto object is
 * made from it. Each provider then takes the one before it: client, then Retrofit, then the API.
 * Every call blocks with blockingGet, so the steps run in order, and each step passes a token or
 * id to the next. The run ends by polling the new ride until it leaves PENDING.
 */
package app.di.network

import android.app.Application
import app.di.module.MoshiProvider
import app.ride.model.RideTiming
import app.rider.api.RiderCrypto
import app.rider.api.UserApi
import app.session.SessionReset
import java.io.File
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.SecureRandom
import java.security.Security
import java.security.spec.AlgorithmParameterSpec
import kr.co.talvatix.tada.model.AddressedLocation
import kr.co.talvatix.tada.model.PaymentMethodDTO
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserCreateUserParams
import kr.co.talvatix.tada.model.server.UserGetCurrentTermsParams
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserListRideEstimationsParams
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeParams
import kr.co.talvatix.tada.model.server.UserVerifyPhoneNumberParams
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import javax.inject.Provider

/**
 * The app's own client (UserApi through RetrofitProvider, OkHttpClientProvider and NetworkModule's token store)
 * against the server at rider.api.baseUrl: sign up with a phone number and its SMS code (read from the file
 * rider.api.smsOutbox that the stand-in server writes), register a card, request a ride and see it accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserApiServerTest {

    /** The device's Android Keystore, which this JVM lacks: RSA pairs made on request, an empty key store to look in. */
    class AndroidKeyStoreRsa : KeyPairGeneratorSpi() {
        /**
         * Both initialize overloads ignore key size and parameters, so any spec the app passes is
         * accepted.
         */
        override fun initialize(keysize: Int, random: SecureRandom?) = Unit
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) = Unit
        /**
         * Each request gets a fresh pair from SunRsaSign at that provider's default size; nothing
         * is stored, so a later look-up in the key store finds none.
         */
        override fun generateKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").genKeyPair()
    }

    @Test
    fun signUpWithSmsCodeAndRequestRide() {
        // The provider is registered under the name the app asks for, and this must happen before
        // PrefsFactory builds the crypto object below. Security.addProvider leaves an already
        // installed provider of the same name in place.
        Security.addProvider(object : java.security.Provider("AndroidKeyStore", "1", "Android Keystore stand-in") {
            init {
                // The key store type maps to the JDK's PKCS12 implementation class.
                put("KeyStore.AndroidKeyStore", "sun.security.pkcs12.PKCS12KeyStore")
                // The JCA creates the generator by reflection from this class name, so
                // AndroidKeyStoreRsa must stay public with a no-argument constructor.
                put("KeyPairGenerator.RSA", AndroidKeyStoreRsa::class.java.name)
            }
        })
        val context = RuntimeEnvironment.getApplication()
        val moshi = MoshiProvider().moshi
        val network = NetworkModule(context, moshi)
        val crypto = PrefsFactory(network).get() as RiderCrypto
        val module = ApiModule()
        // Its HTTP log goes to Crashlytics, which needs a started FirebaseApp (google-services config) this JVM lacks.
        val client = (OkHttpClientProvider(module, { context }, { crypto }).get() as OkHttpClient).newBuilder()
            .apply { interceptors().removeAll { it is HttpLoggingInterceptor } }.build()
        // The session reset is built from the rider state's current value and the same crypto
        // object the client uses.
        val session = SessionReset(network.riderState.value, crypto)
        val retrofit = RetrofitProvider(module, { client }, { session }, { crypto }, { moshi }).get() as Retrofit
        val api = RiderApiServiceProvider(module, Provider { retrofit }).get() as UserApi

        // This always gives an 11-digit number, for example 010 followed by 12345678.
        val phone = "010" + (10_000_000..99_999_999).random()
        val sent = api.sendPhoneNumberVerificationCode(UserSendPhoneNumberVerificationCodeParams(phone, null)).blockingGet()
        // The outbox line is keyed by the number with its leading 0 replaced by +82, then a space:
        // 01012345678 becomes "+821012345678 ". The last matching line is taken, and the code is
        // the text after its first space. If no line matches, last throws.
        val code = File(System.getProperty("rider.api.smsOutbox")).readLines()
            .last { it.startsWith("+82" + phone.drop(1) + " ") }.substringAfter(' ')
        val verified = api.verifyPhoneNumber(UserVerifyPhoneNumberParams(code, sent.verificationToken)).blockingGet()
        val terms = api.getCurrentTerms(UserGetCurrentTermsParams()).blockingGet()
        val created = api.createUser(UserCreateUserParams("Rider", "rider$phone@example.com", "secret123",
            verified.verifiedPhoneNumberToken, null, terms.acceptToken, terms.termsEntries.map { it.id }, false)).blockingGet()
        // CreateUser answers a RawResult, whose headers skip the adapter's token handler; the handler takes them here.
        AccessTokenHeaderHandler(session, crypto)(created.headers)
        // A stored access token shows the handler read the headers.
        assertNotNull(crypto.accessTokenPref.get())

        val card = api.createPaymentMethodWithCard(UserCreatePaymentMethodWithCardParams("4111111111111111",
            PaymentMethodDTO.CardExpiry(2035, 12), "12", PaymentMethodDTO.CardOwnerType.PERSONAL, "900101")).blockingGet()
        val origin = AddressedLocation(126.9707, 37.5547, "서울역", "서울특별시 용산구 한강대로 405", null)
        val destination = AddressedLocation(127.0276, 37.4979, "강남역", "서울특별시 강남구 강남대로 396", null)
        // Only an estimation whose availability is true qualifies; a null availability counts as
        // unavailable, and first throws if nothing qualifies.
        val estimation = api.listRideEstimations(UserListRideEstimationsParams(origin, destination, null, null, null, null,
            emptyList(), listOf(RideTiming.NOW), emptyList(), null, null)).blockingGet()
            .rideEstimations.first { it.rideAvailability?.isAvailable == true }
        // Every !! here turns a missing field into a NullPointerException that fails the test.
        val ride = api.requestRide(UserRequestRideParams(origin, destination, estimation.rideType!!.value,
            StringValue(card.paymentMethod!!.id), null, estimation.estimationToken!!.value, null, null, null, null, null,
            null, emptyList(), null, emptyList())).blockingGet().ride!!

        var status = ride.status
        // This polls at most 60 times, 500 ms apart, about 30 s in all. Once the status leaves
        // PENDING, the remaining turns do nothing.
        repeat(60) {
            if (status == RideDTO.RideStatus.PENDING) {
                Thread.sleep(500)
                // A response without a ride sets the status to null, which ends the polling and
                // fails the assertion below.
                status = api.getRide(UserGetRideParams(ride.id)).blockingGet().ride?.status
            }
        }
        assertEquals(RideDTO.RideStatus.ACCEPTED, status)
    }
}
