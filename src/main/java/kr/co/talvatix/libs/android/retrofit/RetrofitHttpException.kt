package kr.co.talvatix.libs.android.retrofit

import retrofit2.HttpException

/**
 * A non-2xx response of a Retrofit call. The error body is read once, here, so it can be parsed
 * later; it is null when the response has none.
 */
class RetrofitHttpException(cause: HttpException) : RuntimeException(cause.message, cause) {
  val errorBody: String? = cause.response()?.errorBody()?.string()
}
