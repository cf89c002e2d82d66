/*
 * Receives SMS Retriever broadcasts and saves the verification code from a delivered message into
 * preferences, where other code can read it.
 */
package kr.co.talvatix.tada.rider.root.info.phone_number

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.rider.api.PreferencesStore
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kr.co.talvatix.tada.rider.RiderApplication
import java.util.regex.Pattern
import javax.inject.Inject

class TadaSmsBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var prefs: PreferencesStore

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return

        val status = extras[SmsRetriever.EXTRA_STATUS] as Status
        // Only a successful retrieval is handled; any other status code is ignored.
        when(status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // Injection happens only on this path, so prefs is set before its one use below.
                RiderApplication.component.inject(this) // DI
                // Get SMS message contents
                val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                // Stores null when the message contains no bracketed digits.
                prefs.smsVerificationCode.set(message.extractVerificationCode())
            }
        }
    }

    // Digits enclosed in square brackets, or null when there are none
    private fun String.extractVerificationCode(): String? {
        // The greedy leading .* makes the last bracketed number win, so "[12] code [3456]" gives
        // "3456". DOTALL lets the match span a message with several lines.
        val matcher = Pattern.compile(".*\\[(\\d+)].*", Pattern.DOTALL or Pattern.MULTILINE).matcher(this)
        return if (matcher.find()) matcher.group(1) else null
    }

}
