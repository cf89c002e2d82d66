/*
 * Shows the shared channel picker for a web page's share request, with eight fixed channels in a
 * set order and an empty title or description when the page sends none. Every pick first logs the
 * page's Braze events. KakaoTalk then gets a text template built from the page's message, if the
 * page sent one. Every other channel, and KakaoTalk without a message, gets the page's text
 * through the base class share.
 */
package app.webbrowser.di

import android.content.Context
import app.di.session.RideAnalytics
import app.rider.api.ShareDialog.ShareChannel
import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.message.template.ButtonObject
import com.kakao.message.template.LinkObject
import com.kakao.message.template.TextTemplate
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback
import kr.co.talvatix.tada.model.server.web.OpenShareDialogParams

/**
 * The share dialog a web page opens through its `openShareDialog` bridge call: title, description
 * and text come from the page's [params]. Picking a channel logs the page's Braze events and shares
 * the text; KakaoTalk gets the page's message template when it gives one.
 */
internal class ShareDialog(
    context: Context,
    private val params: OpenShareDialogParams,
    private val eventLogger: RideAnalytics
) : app.rider.api.ShareDialog(
    context,
    params.dialogTitle?.value ?: "",
    params.dialogDescription?.value ?: "",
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
     * Logging runs before any share is attempted, for every channel.
     */
    override fun onChannelSelected(channel: ShareChannel) {
        eventLogger.logBrazeEvents(params.brazeEventsOnShare)
        val kakaoMessage = params.kakaoTalkShareMessage
        // KakaoTalk without a message template falls back to the plain text share, like the other
        // channels.
        if (channel == ShareChannel.KAKAO_TALK && kakaoMessage != null) {
            sendKakaoTalkMessage(kakaoMessage)
        } else {
            shareTo(channel, params.textToShare?.value ?: "")
        }
    }

    private fun sendKakaoTalkMessage(message: OpenShareDialogParams.KakaoTalkShareMessage) {
        // Title and description are joined by a newline, and null ones are skipped. With both
        // absent, the text is empty.
        val text = listOfNotNull(message.title?.value, message.description?.value).joinToString("\n")
        val url = message.link?.value
        // One URL serves as both the web and the mobile-web link. A null link value is passed on
        // as it is.
        val template = TextTemplate.newBuilder(text, LinkObject.newBuilder().setWebUrl(url).setMobileWebUrl(url).build())
        // Each page button becomes a template button whose own URL fills both link kinds, in the
        // page's order.
        message.buttons.forEach { button ->
            template.addButton(ButtonObject(button.title, LinkObject.newBuilder().setWebUrl(button.url).setMobileWebUrl(button.url).build()))
        }
        // The callback ignores both success and failure, so neither outcome reaches the page or
        // the dialog.
        KakaoLinkService.getInstance().sendDefault(context, template.build(), object : ResponseCallback<KakaoLinkResponse>() {
            override fun onFailure(errorResult: ErrorResult) {}

            override fun onSuccess(result: KakaoLinkResponse) {}
        })
    }
}
