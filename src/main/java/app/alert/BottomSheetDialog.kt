/*
 * Full-screen dialog that slides a sheet up from the bottom and reports the tapped button as a
 * Maybe. Subscribing to observeResult shows the dialog, and disposing that subscription dismisses
 * it on the main thread. create() must run before bind(), which fills the views and adds buttons.
 * A button tap runs its action, emits its result, then dismisses. dismiss() completes the result
 * and plays a slide-down before closing, except after a back press or activity destruction, which
 * close at once.
 */
package app.alert

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import app.ads.MainThread
import app.core.ListenerRegistry
import app.di.FullScreenDialog
import app.lifecycle.LifecycleEvent
import app.lifecycle.LifecycleRibActivity
import app.util.dialogProperty
import app.util.appGlide
import app.util.dpToIntPx
import app.util.observeOnMain
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.MaybeSubject
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.widget.TadaTextView

class BottomSheetDialog(private val activity: LifecycleRibActivity) :
    FullScreenDialog(activity),
    ResultDialog<ButtonResult> {
    private val rootView by dialogProperty<View>(R.id.root)
    val sheetView by dialogProperty<View>(R.id.sheet)
    private val imageView by dialogProperty<ImageView>(R.id.image)
    private val titleView by dialogProperty<TextView>(R.id.title)
    private val messageView by dialogProperty<TextView>(R.id.message)
    private val buttonContainer by dialogProperty<LinearLayout>(R.id.button_container)

    /**
     * A MaybeSubject emits at most once and ignores later signals, so extra taps or dismissals
     * change nothing; closing without a tap completes it empty.
     */
    private val resultSubject = MaybeSubject.create<ButtonResult>()
    /**
     * Exit animation; while it runs, further dismiss() calls on the animated path are ignored.
     */
    private var subscription: Disposable? = null
    /**
     * Watches the activity lifecycle and is disposed when the dialog closes.
     */
    private var destroySubscription: Disposable? = null
    // When false, dismiss() closes right away without the exit animation
    private var canDismiss: Boolean = true

    /**
     * Every new subscription calls show().
     */
    override fun observeResult(): Maybe<ButtonResult> =
        resultSubject.hide()
            .doOnSubscribe { show() }
            .doOnDispose { MainThread.runOnMainThread { dismiss() } }

    fun addButton(text: String?, style: ButtonStyle, result: ButtonResult, action: (() -> Unit)?) {
        val container = this.buttonContainer
        val button = TadaTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            gravity = Gravity.CENTER
            typeface =
                if (style == ButtonStyle.CANCEL) ResourcesCompat.getFont(context, R.font.spoqa_han_sans_regular)
                else ResourcesCompat.getFont(context, R.font.spoqa_han_sans_bold)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    when (style) {
                        ButtonStyle.OK -> R.color.tada_alert_ok_button_text_color
                        ButtonStyle.CANCEL -> R.color.tada_alert_cancel_button_text_color
                        ButtonStyle.DESTRUCTIVE -> R.color.tada_alert_destructive_button_text_color
                    }
                )
            )
            setBackgroundColor(ContextCompat.getColor(context, R.color.tada_alert_button_bg))
            cornerRadiusBottomLeft = context.dpToIntPx(4).toFloat()
            cornerRadiusBottomRight = context.dpToIntPx(4).toFloat()
            this.text = text
            setOnClickListener {
                action?.invoke()
                // The action runs before the result is emitted, and the sheet dismisses after
                // both.
                resultSubject.onSuccess(result)
                dismiss()
            }
        }

        val buttonParams = LinearLayout.LayoutParams(
            0, LinearLayout.LayoutParams.MATCH_PARENT, 1f
        )
        container.addView(button, buttonParams)
    }

    /**
     * Fills the sheet from [builder]: title, message, the image at its subtitle (a URL), then its buttons,
     * negative before positive. cancelable sets whether a tap outside closes the sheet. Call after create(),
     * which sets the content these views are looked up in.
     */
    fun bind(builder: AlertBuilder) {
        titleView.text = builder.title
        messageView.text = builder.message
        builder.subtitle?.let { context.appGlide().load(it).into(imageView) }
        builder.negativeButton?.let { addButton(it.getText(context), it.style, ButtonResult.NEGATIVE, it.action) }
        builder.positiveButton?.let { addButton(it.getText(context), it.style, ButtonResult.POSITIVE, it.action) }
        setCanceledOnTouchOutside(builder.cancelable)
    }

    override fun dismiss() {
        // Immediate path: no animation, and any running exit animation is dropped.
        if (!canDismiss) {
            subscription?.dispose()
            destroySubscription?.dispose()
            resultSubject.onComplete()
            super.dismiss()
            return
        }
        // The check passes when no animation has started yet (null) or the last one has finished
        // (disposed), so a dismiss during the slide-down does nothing.
        if (subscription?.isDisposed != false) {
            // The result completes before the animation starts, so observers hear of the close
            // right away.
            resultSubject.onComplete()
            subscription = Completable.create(SheetExitAnimation(this))
                .observeOnMain()
                .subscribeBy(
                    onComplete = {
                        destroySubscription?.dispose()
                        try {
                            // Calls the base dismiss, not this override, so there is no loop;
                            // anything it throws is recorded and not rethrown.
                            super.dismiss()
                        } catch (e: Throwable) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                )
        }
    }

    override fun onBackPressed() {
        // From here on, every dismiss() takes the immediate path.
        canDismiss = false
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bottom_sheet_dialog)
        ListenerRegistry.notifyListeners(this)
        setCancelable(false)
        // Goes through the override below, so a tap on rootView dismisses with the animation;
        // bind() can turn this off.
        setCanceledOnTouchOutside(true)

        // Runs once before the first draw, when the sheet's height is known: it starts one height
        // below and slides up over 350 ms.
        OneShotPreDrawListener.add(rootView) {
            sheetView.translationY = sheetView.height.toFloat()
            sheetView.animate().translationY(0f).setDuration(350).start()
        }

        // takeUntil passes DESTROY and then completes, and ignoreElements drops the values, so the
        // callback runs once, on destroy or when the stream ends, and closes without animation.
        destroySubscription = activity.valueStream()
            .takeUntil(DestroyPredicate)
            .ignoreElements()
            .subscribe {
                canDismiss = false
                dismiss()
            }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        if (cancel) {
            rootView.setOnClickListener { dismiss() }
        } else {
            rootView.setOnClickListener(null)
        }
    }

    object DestroyPredicate : Predicate<LifecycleEvent> {
        override fun test(it: LifecycleEvent): Boolean = it == LifecycleEvent.DESTROY
    }
}
