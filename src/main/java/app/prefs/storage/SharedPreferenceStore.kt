/*
 * Stores preference values in one SharedPreferences file per domain name and picks a typed getter
 * or setter by exact Type identity. Primitives and String use native entries, Double is kept as
 * text, and every other type goes through the ObjectSerializer as a string. preferencesFor opens
 * the file again on each call, so the store holds no per-domain state of its own.
 */
package app.prefs.storage

import android.content.Context
import java.lang.reflect.Type

class SharedPreferenceStore(
  val context: Context,
  val serializer: ObjectSerializer
) : PreferenceDelegate() {
  override fun <T> get(domainName: String, itemName: String, type: Type): T? {
    val domainPreferences = preferencesFor(domainName)
    return when {
      // An absent key yields null for every type, so the defaults below apply only to keys that
      // exist.
      itemName !in domainPreferences.preferences -> null
      type == Boolean::class.javaPrimitiveType -> domainPreferences.preferences.getBoolean(itemName, false)
      type == Float::class.javaPrimitiveType -> domainPreferences.preferences.getFloat(itemName, 0F)
      type == Int::class.javaPrimitiveType -> domainPreferences.preferences.getInt(itemName, 0)
      type == Long::class.javaPrimitiveType -> domainPreferences.preferences.getLong(itemName, 0L)
      type == String::class.java -> domainPreferences.preferences.getString(itemName, "")
      // Double has no native setter, so it is read back from text: "1.5" gives 1.5, and text that
      // does not parse gives 0.0.
      type == Double::class.javaPrimitiveType -> {
        val value = domainPreferences.preferences.getString(itemName, "")
        value?.toDoubleOrNull() ?: 0.0
      }
      else -> domainPreferences.serializer.deserialize(domainPreferences.preferences.getString(itemName, "")!!, type)
    } as T?
  }

  override fun <T> put(domainName: String, itemName: String, value: T, type: Type) {
    val domainPreferences = preferencesFor(domainName)

    // A null value deletes the key, so a later get returns null rather than a default.
    if (value == null) {
      domainPreferences.remove2(itemName)
    } else {
      with(domainPreferences.preferences.edit()) {
        when {
          type == Boolean::class.javaPrimitiveType -> putBoolean(itemName, value as Boolean)
          type == Float::class.javaPrimitiveType -> putFloat(itemName, value as Float)
          type == Int::class.javaPrimitiveType -> putInt(itemName, value as Int)
          type == Long::class.javaPrimitiveType -> putLong(itemName, value as Long)
          type == String::class.java -> putString(itemName, value as String)
          type == Double::class.javaPrimitiveType -> putString(itemName, (value as Double).toString())
          else -> putString(itemName, domainPreferences.serializer.serialize(value, type))
        }
        // apply updates memory at once and writes the file in the background, so put does not
        // block on disk.
        apply()
      }
    }
  }

  override fun remove(domainName: String, itemName: String) {
    preferencesFor(domainName).remove2(itemName)
  }

  override fun clear(domainName: String) {
    preferencesFor(domainName).let {
    }
  }

  fun preferencesFor(domainName: String): DomainPreferences = DomainPreferences(
    preferences = context.getSharedPreferences(domainName, Context.MODE_PRIVATE),
    serializer = serializer
  )
}
