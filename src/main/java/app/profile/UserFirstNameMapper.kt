/*
 * Maps an optional user to Optional of its email field; a missing user gives Optional(null).
 */
package app.profile

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.UserDTO

class UserFirstNameMapper : io.reactivex.rxjava3.functions.Function<Optional<UserDTO>, Optional<String>> {

    override fun apply(user: Optional<UserDTO>): Optional<String> {
        return Optional(user.value?.email)
    }
}
