/*
 * Chooses an RxCallAdapter for each Retrofit service method return type. Only Completable and
 * Single are accepted. Observable, Flowable, Maybe and any other type throw IllegalStateException
 * instead of returning null, so Retrofit never falls through to a later factory for them.
 */
package app.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import okhttp3.Headers
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Adapts [Call] instances into an RxJava types.
 */
class RxCallAdapterFactory(scheduler: Scheduler?, val headerInterceptor: (Headers) -> Unit) : CallAdapter.Factory() {
  // The scheduler argument is ignored; adapters are always created without one.
  val scheduler: Scheduler? = null

  override fun get(
    returnType: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): CallAdapter<*, *> {
    val rawType = getRawType(returnType)

    if (rawType == Observable::class.java) {
      throw IllegalStateException("Service method can't be a Observable")
    }

    if (rawType == Flowable::class.java) {
      throw IllegalStateException("Service method can't be a Flowable")
    }

    if (rawType == Maybe::class.java) {
      throw IllegalStateException("Service method can't be a Maybe")
    }

    if (rawType == Completable::class.java) {
      // A Completable has no body, so Void is the response type and the adapter ignores elements.
      return RxCallAdapter<Any>(Void::class.java, scheduler, true, false, headerInterceptor)
    }

    if (rawType != Single::class.java) {
      throw IllegalStateException(rawType.canonicalName + " is not supported yet. Implement when you needed.")
    }
    if (returnType !is ParameterizedType) {
      throw IllegalStateException("Single return type must be parameterized"
        + " as Single<Foo> Single<? extends Foo>")
    }

    // The upper bound unwraps wildcards: Single<? extends User> gives User.
    val wrappedType = getParameterUpperBound(0, returnType)
    if (getRawType(wrappedType) == RawResult::class.java) {
      if (wrappedType !is ParameterizedType) {
        throw IllegalStateException("RawResult return type must be parameterized"
          + " as RawResult<Foo> RawResult<? extends Foo>")
      }

      // Single<RawResult<User>> arrives here with User as the body type Retrofit converts, and the
      // adapter then pairs that body with the headers.
      val bodyType = getParameterUpperBound(0, wrappedType)
      return RxCallAdapter<Any>(bodyType, scheduler, false, true, headerInterceptor)
    }

    // For a plain Single<User>, the wrapped type itself is the body type.
    return RxCallAdapter<Any>(wrappedType, scheduler, false, false, headerInterceptor)
  }

}
