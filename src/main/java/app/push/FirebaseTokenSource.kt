/*
 * Wraps the Firebase instance-id lookup in an RxJava Single. Each subscribe starts a fresh lookup
 * and attaches three listeners that share the emitter. Success emits the token, failure passes the
 * exception on, and cancellation ends the Single with an error. Every listener checks isDisposed
 * first, so nothing reaches a subscriber that has already gone.
 */
package app.push

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

object FirebaseTokenSource : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        FirebaseInstanceId
            .getInstance()
            .instanceId
            .addOnSuccessListener(TokenSuccessListener(emitter))
            .addOnFailureListener(TokenFailureListener(emitter))
            .addOnCanceledListener(TokenCanceledListener(emitter))
    }

    class TokenSuccessListener(val emitter: SingleEmitter<String>) : OnSuccessListener<InstanceIdResult> {
        override fun onSuccess(instanceIdResult: InstanceIdResult) {
            if (!emitter.isDisposed) {
                emitter.onSuccess(instanceIdResult.token)
            }
        }
    }

    class TokenFailureListener(val emitter: SingleEmitter<String>) : OnFailureListener {
        override fun onFailure(e: Exception) {
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    class TokenCanceledListener(val emitter: SingleEmitter<String>) : OnCanceledListener {
        override fun onCanceled() {
            if (!emitter.isDisposed) {
                // Cancellation carries no exception of its own, so one is created here to end the
                // Single.
                emitter.onError(InterruptedException())
            }
        }
    }
}
