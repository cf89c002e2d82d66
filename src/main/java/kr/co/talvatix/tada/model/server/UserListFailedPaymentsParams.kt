package kr.co.talvatix.tada.model.server

import z0.j.a.p

/**
 * Has no properties, so its JSON form carries no fields.
 */
@p(generateAdapter = true)
class UserListFailedPaymentsParams()
