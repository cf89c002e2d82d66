/*
 * Carries a Moshi-serialisable value across an Android Parcel as a presence flag, the value's
 * class name and its JSON. writeToParcel and the Parcel constructor must keep the same order: int
 * flag, class name, then JSON. The shared moshi instance must be set before either runs.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi

class ParcelableValue<T : Any> : Parcelable {

    constructor(value: T?) {
        this.value = value
    }

    constructor(`in`: Parcel) {
        try {
            // A flag of 0 means null, and nothing else follows it.
            value = if (`in`.readInt() == 0) {
                null
            } else {
                val klass = Class.forName(requireNotNull(`in`.readString()))
                val json = requireNotNull(`in`.readString())
                moshi.adapter(klass).fromJson(json) as T
            }
        } catch (e: Throwable) {
            throw IllegalStateException(e)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest ?: return
        try {
            dest.writeInt(if (value == null) 0 else 1)
            if (value == null) return
            val json = moshi.adapter(value.javaClass).toJson(value)
            dest.writeString(value.javaClass.name)
            dest.writeString(json)
        } catch (e: Throwable) {
            throw IllegalStateException(e)
        }

    }

    val value: T?

    class ParcelableValueCreator : Parcelable.Creator<ParcelableValue<Any>> {
        override fun createFromParcel(`in`: Parcel): ParcelableValue<Any> {
            return ParcelableValue(`in`)
        }

        override fun newArray(size: Int): Array<ParcelableValue<Any>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        lateinit var moshi: Moshi

        @JvmField
        val CREATOR = ParcelableValueCreator()
    }
}
