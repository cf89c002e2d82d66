/*
 * Converts objects to JSON strings and back through the Moshi adapter for each given reflected
 * type.
 */
package app.security.crypto

import app.prefs.storage.ObjectSerializer
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class MoshiJsonConverter(val moshi: Moshi) : ObjectSerializer {

    /**
     * The !! throws when the JSON decodes to null.
     */
    override fun <T> deserialize(target: String, type: Type): T =
            moshi.adapter<T>(type).fromJson(target)!!


    override fun <T> serialize(target: T, type: Type): String =
            moshi.adapter<T>(type).toJson(target)
}
