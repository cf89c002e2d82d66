// Stand-in for the Kakao link SDK (com.kakao, not served by any registry): sends a message
// template to the KakaoTalk app. The app gets the template as shared plain text.
package com.kakao.kakaolink.v2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.kakao.message.template.TextTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

public final class KakaoLinkService {
    /** Package of the KakaoTalk app. */
    public static final String KAKAOTALK_PACKAGE = "com.kakao.talk";

    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    /** Hands the message to KakaoTalk; the callback hears whether the app took it. */
    public void sendDefault(Context context, TextTemplate template, ResponseCallback<KakaoLinkResponse> callback) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(KAKAOTALK_PACKAGE)
                .putExtra(Intent.EXTRA_TEXT, template.toPlainText());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onFailure(new ErrorResult(e));
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(new KakaoLinkResponse());
        }
    }
}
