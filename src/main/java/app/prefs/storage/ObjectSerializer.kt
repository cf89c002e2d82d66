/*
 * Converts values of a given reflective Type to and from strings.
 */
package app.prefs.storage

import java.lang.reflect.Type

interface ObjectSerializer {

    fun <T> deserialize(value: String, type: Type): T

    fun <T> serialize(value: T, type: Type): String
}
