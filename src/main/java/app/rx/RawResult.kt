package app.rx

import okhttp3.Headers

/**
 * A successful response body paired with the response headers.
 */
class RawResult<T>(val body: T, val headers: Headers)
