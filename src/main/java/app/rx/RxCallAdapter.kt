/*
 * Adapts a Retrofit Call into a Single or a Completable built on CallObservable. Transport errors
 * are logged, and IOExceptions wrapped, before each response becomes a body or a RawResult. HTTP
 * error statuses, raised later by those observables, are then mapped by ErrorMapper.
 */
package app.rx

import app.core.LoggerHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.android.retrofit.RetrofitHttpException
import kr.co.talvatix.libs.android.retrofit.RetrofitIOException
import okhttp3.Headers
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.Type

class RxCallAdapter<R> constructor(
  val responseType: Type,
  val scheduler: Scheduler?,
  val isCompletable: Boolean,
  val isRawResult: Boolean,
  val headerInterceptor: (Headers) -> Unit
) : CallAdapter<R, Any> {
  override fun responseType(): Type = responseType

  override fun adapt(call: Call<R>): Any {
    val callObservable = CallObservable(call)
      .onErrorResumeNext { throwable ->
        var throwable1 = throwable
        val message = throwable1.message ?: ""
        LoggerHolder.logger.errorWithThrowable(
          javaClass.simpleName, message,
          throwable1
        )

        // HTTP error statuses are not errors yet at this stage; they become HttpExceptions only
        // downstream, so this handler neither logs nor wraps them.
        if (throwable1 is IOException) {
          throwable1 = RetrofitIOException(throwable1)
        }
        Observable.error(throwable1)
      }

    var observable: Observable<*>
    if (isRawResult) {
      observable = RawResultObservable(callObservable)
    } else {
      // The header callback sees every response, failed ones included, because it runs before
      // BodyObservable checks the status; the RawResult path does not call it.
      observable = BodyObservable(callObservable.doOnNext { response -> this.headerInterceptor(response.headers()) })
    }

    observable = observable.onErrorResumeNext(ErrorMapper)

    if (scheduler != null) observable = observable.subscribeOn(scheduler)

    // singleOrError fails with NoSuchElementException when no body was emitted, for example on a
    // 204 reply to a Single.
    return if (isCompletable) observable.ignoreElements() else observable.singleOrError()
  }

  object ErrorMapper : Function<Throwable, Observable<Nothing>> {
    override fun apply(throwable: Throwable): Observable<Nothing> = Observable.error(when (throwable) {
      is HttpException -> RetrofitHttpException(throwable)
      else -> throwable
    })

  }
}
