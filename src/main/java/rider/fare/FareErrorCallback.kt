/*
 * KakaoLink response callback that sends the exception of a failed request to Firebase
 * Crashlytics, using the reporter's lazily created instance.
 */
package rider.fare

import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback

class FareErrorCallback(
    val errorReporter: FareErrorReporter
) : ResponseCallback<KakaoLinkResponse>() {

    /**
     * Only failures are reported; the success override onSuccess does nothing.
     */
    override fun onFailure(errorResult: ErrorResult) {
        errorReporter.analyticsLazy.value.recordException(errorResult.exception)
    }

    override fun onSuccess(result: KakaoLinkResponse) {
    }
}
