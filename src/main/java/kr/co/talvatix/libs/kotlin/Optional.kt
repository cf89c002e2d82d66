package kr.co.talvatix.libs.kotlin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.TypeCastException

/**
 * A wrapper container of V. 필드 [value] 만 붙어있는 dto 객체를 만들기 위한 wrapper class 이다.
 */
@JsonClass(generateAdapter = true)
data class Optional<V>(@Json(name = "v") val value: V?) {
    /**
     * A value that is not a T gives an empty Optional rather than an exception.
     */
    fun <T : Any?> cast(): Optional<T?> = Optional(value as? T)

    /**
     * Throws when empty, so check isPresent first.
     */
    fun get(): V = value ?: throw TypeCastException("null cannot be cast to non-null type V")

    val isPresent: Boolean get() = value != null

    val isEmpty: Boolean get() = value == null

    /** The value, or null when empty. */
    val orNull: V? get() = value

    /** The value, or null when empty (as orNull). */
    val nullable: V? get() = value

    /**
     * callable runs only when value is non-null.
     */
    fun <T> map(callable: (V) -> T): Optional<T> {
        return Optional(value?.let(callable))
    }

    companion object {
        /** An Optional holding nothing. */
        fun <V> none(): Optional<V> = Optional(null)
    }
}
