/*
 * Request body with no fields, exchanged as an empty JSON object.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class UserGetCurrentTermsParams
