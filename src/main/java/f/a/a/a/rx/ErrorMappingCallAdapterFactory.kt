/*
 * Wraps each adapter the delegate factory returns in an ErrorMappingCallAdapter sharing this Moshi
 * instance, so HTTP errors from Single and Completable calls reach callers mapped.
 */
package f.a.a.a.rx

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ErrorMappingCallAdapterFactory(
  private val delegateFactory: CallAdapter.Factory,
  private val moshi: Moshi
) : CallAdapter.Factory() {

  override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
    @Suppress("UNCHECKED_CAST")
    val delegate = delegateFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>
    return ErrorMappingCallAdapter(delegate, moshi)
  }
}
