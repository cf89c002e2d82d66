// Stand-in for the Kakao link SDK (com.kakao, not served by any registry): the answer to a sent
// message template.
package com.kakao.kakaolink.v2;

public final class KakaoLinkResponse {
}
