/*
 * Launches the intent for a result through the helper's activity, passing the stored options.
 * ActivityResultHelper runs this on subscription, so the incoming Disposable is ignored.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import io.reactivex.rxjava3.functions.Consumer

class StartActivityForResultConsumer(
    private val helper: ActivityResultHelper,
    private val intent: Intent,
    private val requestCode: Int,
    private val options: Bundle?
): Consumer<Any?> {
    override fun accept(disposable: Any?) {
        helper.activity.startActivityForResult(intent, requestCode, options)
    }
}
