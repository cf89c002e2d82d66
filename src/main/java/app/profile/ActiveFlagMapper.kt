/*
 * Maps an optional user status to Optional of its phone-number-verified flag; a missing status
 * gives Optional(null).
 */
package app.profile

import kr.co.talvatix.libs.kotlin.Optional
import kr.co.talvatix.tada.model.UserStatusDTO

class ActiveFlagMapper : io.reactivex.rxjava3.functions.Function<Optional<UserStatusDTO>, Optional<Boolean>> {

    override fun apply(status: Optional<UserStatusDTO>): Optional<Boolean> {
        return Optional(status.value?.isPhoneNumberVerified)
    }
}
