/*
 * Maps an optional user to its name. It returns an empty string when the optional holds no user or
 * the name is null.
 */
package app.ride.canceled.cancelreason

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.UserDTO

object UserNameExtractor : Function<Optional<UserDTO>, String> {
  override fun apply(t: Optional<UserDTO>): String {
    return t.value?.name ?: ""
  }
}
