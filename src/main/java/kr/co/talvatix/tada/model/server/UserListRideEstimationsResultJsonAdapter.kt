/*
 * Converts UserListRideEstimationsResult to and from JSON with Moshi's streaming reader and
 * writer. The constructor gets the delegate adapters for the estimation list and for selectedIndex
 * once, and every fromJson and toJson call reuses them. fromJson matches each key against a
 * prebuilt options table, keeps the last value seen for each key and skips unknown keys. It builds
 * the result only after the object closes. toJson writes both keys in a fixed order.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.co.talvatix.tada.model.Int32Value
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult.Estimation
import com.squareup.moshi.Types

class UserListRideEstimationsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserListRideEstimationsResult>() {

    /**
     * fromJson's when branches depend on this order: index 0 is rideEstimations and index 1 is
     * selectedIndex, so reordering the names would send values to the wrong adapter.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("rideEstimations", "selectedIndex")

    /**
     * The element type is passed as a parameterized List<Estimation>, so Moshi can find the
     * Estimation adapter for each item.
     */
    val listOfEstimationAdapter: JsonAdapter<List<Estimation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Estimation::class.java), emptySet(),
            "rideEstimations")

    val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
        moshi.adapter(Int32Value::class.java, emptySet(), "selectedIndex")

    override fun toString(): String = "GeneratedJsonAdapter(UserListRideEstimationsResult)"

    override fun fromJson(reader: JsonReader): UserListRideEstimationsResult? {
        var rideEstimations: List<Estimation>? = null
        var selectedIndex: Int32Value? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so
            // {"selectedIndex":1,"selectedIndex":2} yields 2.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with the path of the value, while a key
                    // that never appears is only caught after the loop.
                    rideEstimations = listOfEstimationAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'rideEstimations' was null at " +
                                    reader.path)
                }
                1 -> {
                    selectedIndex = nullableInt32ValueAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required check runs after endObject, so a missing rideEstimations is reported
        // against the enclosing object's path.
        return UserListRideEstimationsResult(
            rideEstimations = rideEstimations
                    ?: throw JsonDataException("Required property 'rideEstimations' missing at " +
                            reader.path),

            selectedIndex = selectedIndex
        )
    }

    /**
     * Null is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: UserListRideEstimationsResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always emitted in the same order, rideEstimations first, whatever order they
        // came in.
        writer.name("rideEstimations")
        listOfEstimationAdapter.toJson(writer, value.rideEstimations)
        writer.name("selectedIndex")
        nullableInt32ValueAdapter.toJson(writer, value.selectedIndex)
        writer.endObject()
    }
}
