/*
 * Runtime exception that copies a RetrofitHttpException's message and cause and keeps an optional
 * ErrorDTO.
 */
package kr.co.talvatix.tada.api

import kr.co.talvatix.libs.android.retrofit.RetrofitHttpException
import kr.co.talvatix.tada.model.ErrorDTO

class TadaHttpException(retrofitHttpException : RetrofitHttpException,
                        val errorDto: ErrorDTO?) : RuntimeException(retrofitHttpException.message, retrofitHttpException.cause)
