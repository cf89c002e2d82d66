/*
 * Wraps one SharedPreferences file with its serializer; remove2 deletes a key asynchronously
 * through apply.
 */
package app.prefs.storage

import android.content.SharedPreferences

class DomainPreferences(
  val preferences: SharedPreferences,
  val serializer: ObjectSerializer
) {
  fun remove2(itemName: String) =
    preferences.edit()
      .remove(itemName)
      .apply()
}
