/*
 * Same behaviour as FareErrorCallback: a failed KakaoLink request has its exception recorded in
 * Crashlytics, and onSuccess does nothing.
 */
package rider.fare

import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback

class FareErrorListener(
    val errorReporter: FareErrorReporter
) : ResponseCallback<KakaoLinkResponse>() {

    override fun onFailure(errorResult: ErrorResult) {
        errorReporter.analyticsLazy.value.recordException(errorResult.exception)
    }

    override fun onSuccess(result: KakaoLinkResponse) {
    }
}
