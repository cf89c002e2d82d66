// Stand-in for the Kakao link SDK (com.kakao, not served by any registry): told how a request
// ended.
package com.kakao.network.callback;

import com.kakao.network.ErrorResult;

public abstract class ResponseCallback<T> {
    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onSuccess(T result);
}
