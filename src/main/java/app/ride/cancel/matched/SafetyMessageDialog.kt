/*
 * Shows a share sheet for sending a safety message about the ride through a fixed list of
 * channels. Choosing a channel asks linkProvider for a link; the result is handled on the main
 * thread. There a send event is logged and the message text is built from the ride's origin,
 * destination, pickup time, remaining time, vehicle and rider name. The message then goes out
 * through KakaoLink with a link button, or through shareTo with the link appended. The dialog is
 * dismissed after sending or when the link request fails, and isInProgress ignores further taps
 * while a request is running.
 */
package app.ride.cancel.matched

import android.content.Context
import app.di.session.RideAnalytics
import app.rider.api.ShareDialog
import app.rider.api.ShareDialog.ShareChannel
import app.util.formatTimeMillis
import app.util.nameOrAddress
import app.util.observeOnMain
import com.google.firebase.analytics.ktx.logEvent
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.message.template.ButtonObject
import com.kakao.message.template.LinkObject
import com.kakao.message.template.TextTemplate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.model.RideDTO
import rider.fare.formatDuration
import rider.fare.FareErrorCallback
import rider.fare.FareErrorReporter
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

internal class SafetyMessageDialog(
    context: Context,
    val ride: RideDTO,
    private val linkProvider: (ShareChannel) -> Single<String>,
    private val eventLogger: RideAnalytics
) : ShareDialog(
    context,
    context.getString(R.string.safety_message_dialog_title),
    context.getString(R.string.safety_message_dialog_message),
    listOf(
        ShareChannel.COPY,
        ShareChannel.KAKAO_TALK,
        ShareChannel.SMS,
        ShareChannel.FB_MSG,
        ShareChannel.LINE,
        ShareChannel.BETWEEN,
        ShareChannel.EMAIL,
        ShareChannel.ETC
    )
) {

    /**
     * Set when a link request starts and cleared only after it ends, so a second channel tap
     * during a request does nothing.
     */
    private var isInProgress = false
    /**
     * Short localized time style, used for the pickup time in the message.
     */
    private val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

    override fun onChannelSelected(method: ShareChannel) {
        if (isInProgress) return
        isInProgress = true
        // doFinally is placed before observeOnMain, so it can run on the link request's thread;
        // posting the reset keeps every read and write of the flag on the main thread.
        linkProvider(method).doFinally {
            // Cleared on the main thread, after the result handler that observeOnMain queued first.
            AndroidSchedulers.mainThread().scheduleDirect {
                isInProgress = false
            }
        }.observeOnMain().subscribeBy(
            onError = {
                dismiss()
            },
            onSuccess = { link ->
                // 안심메시지 전송 이벤트를 기록합니다.
                eventLogger.analytics.logEvent("send_safety_msg") {
                    param("ride_id", ride.id)
                    param("channel", method.toShareChannel.name)
                }

                val sharedMessage =
                    buildString {
                        append("[")
                        append(context.getString(R.string.safety_message_share_format_title))
                        append("]\n\n")
                        // Format arguments in order: origin, destination, pickup time (the current
                        // time if there is no pickup time yet), time left to the destination,
                        // vehicle model and plate, and rider name.
                        append(
                            context.getString(
                                R.string.safety_message_share_format,
                                ride.origin?.nameOrAddress,
                                ride.destination?.nameOrAddress,
                                formatter.formatTimeMillis(
                                    ride.pickedUpAt?.value ?: System.currentTimeMillis()
                                ),
                                ride.destinationEta?.let {
                                    // The remaining time is at least one minute: an ETA 20 seconds
                                    // away, or one already passed, shows as one minute. With no
                                    // ETA, a placeholder string is used instead.
                                    formatDuration(
                                        context,
                                        max(
                                            it.timestamp - System.currentTimeMillis(),
                                            TimeUnit.MINUTES.toMillis(1)
                                        )
                                    )
                                } ?: context.getString(R.string.common_duration_placeholder_m),
                                StringBuilder().apply {
                                    // Model and plate are joined by a space, so a missing model
                                    // leaves a leading space before the plate.
                                    append("${ride.vehicle?.model ?: ""} ")
                                    append(ride.vehicle?.licensePlate ?: "")
                                }.toString(),
                                ride.rider?.name ?: ""
                            )
                        )
                    }

                if (method == ShareChannel.KAKAO_TALK) {
                    // The reporter supplies the context for sendDefault and is wrapped in the
                    // callback passed to it.
                    val kakaoLinkSender = FareErrorReporter(context)
                    // For KakaoTalk, the link goes on the template and on its button, not into the
                    // message text.
                    KakaoLinkService.getInstance().sendDefault(
                        kakaoLinkSender.context,
                        TextTemplate.newBuilder(
                            sharedMessage,
                            LinkObject.newBuilder().setWebUrl(link).setMobileWebUrl(link).build()
                        )
                            .addButton(
                                ButtonObject(
                                    context.getString(R.string.safety_message_kakaotalk_button),
                                    LinkObject.newBuilder().setWebUrl(link).setMobileWebUrl(link)
                                        .build()
                                )
                            ).build(),
                        FareErrorCallback(kakaoLinkSender)
                    )
                } else {
                    // Every other channel gets a single string with the link on its own last line.
                    shareTo(
                        method,
                        "$sharedMessage\n$link"
                    )
                }

                dismiss()
            }
        )
    }
}
