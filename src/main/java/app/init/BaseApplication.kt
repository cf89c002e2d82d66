package app.init

import android.app.Application
import com.google.firebase.FirebaseApp
import io.branch.referral.Branch

/**
 * The application base class RiderApplication extends. It starts FirebaseApp from the app's google-services
 * values before anything (remote config, analytics, crash logging) asks for it, and the Branch instance that
 * RootActivity's link sessions and the analytics identity use.
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        Branch.getAutoInstance(this)
    }
}
