/*
 * On each subscription, starts the Play services SMS retriever and succeeds with Unit when the
 * start task succeeds, or fails with its exception; success means only that listening began.
 */
package app.di

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class SmsRetrieverSource(private val context: Context): SingleOnSubscribe<Unit> {
    override fun subscribe(emitter: SingleEmitter<Unit>) {
        SmsRetriever.getClient(context).startSmsRetriever().apply {
            addOnSuccessListener {
                emitter.onSuccess(Unit)
            }
            addOnFailureListener {
                emitter.onError(it)
            }
        }
    }
}
