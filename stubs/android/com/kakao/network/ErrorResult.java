// Stand-in for the Kakao link SDK (com.kakao, not served by any registry): why a request failed.
package com.kakao.network;

public final class ErrorResult {
    private final Exception exception;

    public ErrorResult(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
