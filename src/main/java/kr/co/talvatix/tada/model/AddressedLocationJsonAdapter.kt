/*
 * Converts an AddressedLocation to and from a JSON object with the keys lng, lat, name, address
 * and addressDetail, using sub-adapters taken from the Moshi instance once at construction.
 * fromJson reads the keys in any order into local nullables and skips unknown keys. It builds the
 * object only after endObject, so a missing required key fails after the whole object has been
 * consumed. toJson writes all five keys in a fixed order.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressedLocationJsonAdapter(moshi: Moshi) : JsonAdapter<AddressedLocation>() {
    /**
     * selectName returns a key's index in this list, so this order must match the 0 to 4 branches
     * in fromJson; reordering one without the other routes values into the wrong fields.
     */
    private val options = JsonReader.Options.of("lng", "lat", "name", "address", "addressDetail")

    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "lng")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val nullableAddressDetailAdapter = moshi.adapter<AddressDetail>(AddressDetail::class.java, emptySet(),
            "addressDetail")

    override fun fromJson(reader: JsonReader): AddressedLocation {
        var lng: Double? = null
        var lat: Double? = null
        var name: String? = null
        var address: String? = null
        var addressDetail: AddressDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null for lng,
                // lat, name or address throws at once instead of counting as absent.
                0 -> lng = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lng' was null at ${reader.path}")
                1 -> lat = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'lat' was null at ${reader.path}")
                2 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                3 -> address = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'address' was null at ${reader.path}")
                // addressDetail is the only optional field: an absent key and an explicit null
                // both leave it null.
                4 -> addressDetail = nullableAddressDetailAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"lng":127.0,"lat":37.5,"name":"A","extra":1} skips extra, then throws here
        // because address is missing.
        return AddressedLocation(
                lng = lng ?: throw JsonDataException("Required property 'lng' missing at ${reader.path}"),
                lat = lat ?: throw JsonDataException("Required property 'lat' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                address = address ?: throw JsonDataException("Required property 'address' missing at ${reader.path}"),
                addressDetail = addressDetail
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressedLocation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lng")
        doubleAdapter.toJson(writer, value.lng)
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("addressDetail")
        nullableAddressDetailAdapter.toJson(writer, value.addressDetail)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddressedLocation)"
    }
}
