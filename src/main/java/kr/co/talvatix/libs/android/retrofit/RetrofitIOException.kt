package kr.co.talvatix.libs.android.retrofit

import java.io.IOException

/** A network (transport) failure of a Retrofit call; the original IOException is the cause. */
class RetrofitIOException(cause: IOException) : IOException(cause.message, cause)
