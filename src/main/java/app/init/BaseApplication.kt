package app.init

import android.app.Application
import app.rider.api.ErrorReportingConsumer
import app.rider.api.LoggingErrorHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.slf4j.LoggerFactory
import com.google.firebase.FirebaseApp
import io.branch.referral.Branch

/**
 * The application base class RiderApplication extends. It starts FirebaseApp from the app's google-services
 * values before anything (remote config, analytics, crash logging) asks for it, and the Branch instance that
 * RootActivity's link sessions and the analytics identity use.
 * Errors no subscriber handles go to the app's Rx error handler: logged, and reported to crash logging.
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        Branch.getAutoInstance(this)
        RxJavaPlugins.setErrorHandler(ErrorReportingConsumer(LoggingErrorHandler(LoggerFactory.getLogger("RxJava")), FirebaseCrashlytics.getInstance()))
    }
}
