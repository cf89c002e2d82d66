package kr.co.talvatix.tada.model.server

import z0.j.a.p

/**
 * No properties; reading ignores every key and writing emits none.
 */
@p(generateAdapter = true)
class UserListFavoritePlacesParams()
