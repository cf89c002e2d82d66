package app.ride.cancel.matched

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Loads [url] through the prepared Glide [request] and emits the bitmap once, or the load error.
 */
internal class ImageSingleSource(
    private val request: RequestBuilder<Bitmap>,
    private val url: String
) : SingleOnSubscribe<Bitmap> {

    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                emitter.onSuccess(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                emitter.tryOnError(IllegalStateException("Failed to load $url"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
        // Disposing clears the load and releases the bitmap. Glide refuses a clear from its own callbacks
        // (where a success or an error disposes), so the clear runs on the main loop's next turn.
        emitter.setCancellable { Handler(Looper.getMainLooper()).post { target.request?.clear() } }
        request.load(url).into(target)
    }
}
