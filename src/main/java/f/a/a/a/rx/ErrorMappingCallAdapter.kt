package f.a.a.a.rx

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import kr.co.talvatix.libs.android.retrofit.RetrofitHttpException
import kr.co.talvatix.tada.api.TadaHttpException
import kr.co.talvatix.tada.model.ErrorDTO
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * Wraps another adapter so that Single and Completable failures go through mapError; any other
 * adapted type is returned unchanged.
 */
class ErrorMappingCallAdapter<R>(
  private val delegate: CallAdapter<R, Any>,
  private val moshi: Moshi
) : CallAdapter<R, Any> {

  override fun responseType(): Type = delegate.responseType()

  @Suppress("UNCHECKED_CAST")
  override fun adapt(call: Call<R>): Any = when (val adapted = delegate.adapt(call)) {
    is Single<*> -> {
      (adapted as Single<Any>).onErrorResumeNext { Single.error<Any>(mapError(it)) }
    }
    is Completable -> {
      adapted.onErrorResumeNext {
        Completable.error(
          mapError(it)
        )
      }
    }
    else -> adapted
  }

  /**
   * An HTTP error becomes TadaHttpException carrying the parsed ErrorDTO, or null when there is no
   * error body; any other error passes through.
   * An error body that is not an ErrorDTO's JSON counts as none.
   */
  private fun mapError(error: Throwable) = when (error) {
    is RetrofitHttpException -> {
      val errorJson = error.errorBody
      val errorDto = errorJson?.let {
        try {
          moshi.adapter(ErrorDTO::class.java).fromJson(it)
        } catch (e: IOException) {
          null
        } catch (e: JsonDataException) {
          null
        }
      }
      TadaHttpException(error, errorDto)
    }
    else -> error
  }
}
