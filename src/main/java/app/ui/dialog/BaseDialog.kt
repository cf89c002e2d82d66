/*
 * Full-screen dialog base that plays the subclass's enter animation before the first draw and its
 * exit animation before closing. From onCreate it watches the lifecycle source. The first DESTROY
 * turns off animated dismissal, closes the dialog at once and disposes the watcher. onCreate must
 * run before setCanceledOnTouchOutside, since that method uses the root view found there.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import app.di.FullScreenDialog
import app.R
import app.lifecycle.EventMapper
import app.lifecycle.LifecycleEvent
import app.lifecycle.LifecycleEventSource
import app.lifecycle.LifecycleScopeProviderImpl
import app.util.observeOnMain
import autodispose2.AutoDispose
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseDialog(context: Context,
                          lifecycle: LifecycleEventSource
) : FullScreenDialog(context) {

    private val lifecycleProvider = lifecycle

    private lateinit var rootView: View

    // When false, dismiss() closes the dialog right away without the exit animation.
    private var dismissing = true

    private var dismissDisposable: Disposable? = null

    private var exitDisposable: Disposable? = null

    abstract fun startEnterAnimation()

    abstract fun exitAnimation(): Completable

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)

        if (cancel) {
            // Any click reaching the root view dismisses the dialog, with the exit animation
            // unless DESTROY has already been seen.
            rootView.setOnClickListener {
                dismiss()
            }
        } else {
            rootView.setOnClickListener(null)
        }
    }

    override fun dismiss() {
        if (!dismissing) {
            dismissDisposable?.dispose()
            super.dismiss()
            return
        }

        // A second dismiss while the exit-animation subscription is still live is ignored.
        val disposable = exitDisposable
        if (disposable != null && !disposable.isDisposed) {
            return
        }

        exitDisposable = exitAnimation()
            .observeOnMain()
            .to(AutoDispose.autoDisposable<Any>(
                LifecycleScopeProviderImpl(lifecycleProvider, EventMapper<LifecycleEvent>(LifecycleEvent.DESTROY))
            ))
            .subscribe({
                try {
                    dismissDisposable?.dispose()
                    super.dismiss()
                } catch (e: Throwable) {
                    // A failure of the real dismiss is reported to Crashlytics instead of being
                    // thrown.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }, {})
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must contain R.id.root, otherwise the non-null assertion throws.
        rootView = findViewById<View>(R.id.root)!!

        rootView.doOnPreDraw {
            startEnterAnimation()
        }

        dismissDisposable = lifecycleProvider.valueStream().observeOnMain()
            .filter { it == LifecycleEvent.DESTROY }
            .take(1)
            .ignoreElements()
            .subscribe {
                dismissing = false
                dismiss()
            }
    }

}
