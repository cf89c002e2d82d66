/*
 * Converts UserGetUserStatusResult to and from JSON with Moshi. The constructor resolves one
 * delegate adapter for each distinct property type from the supplied Moshi, so ride and
 * scheduledRide share the RideDTO adapter, and three StringValue fields share one adapter.
 * fromJson matches each key against a fixed options table by index and hands its value to the
 * matching delegate. It skips unknown keys and builds the result only after the object closes, so
 * key order in the input does not matter. toJson writes the keys in declaration order through the
 * same delegates.
 */
package kr.co.talvatix.tada.model.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.co.talvatix.tada.model.BrazeEvent
import kr.co.talvatix.tada.model.RideDTO
import kr.co.talvatix.tada.model.StringValue
import kr.co.talvatix.tada.model.UserDTO
import kr.co.talvatix.tada.model.UserStatusDTO
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult.HomeBanner
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult.MenuItem
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult.SideMenuBanner

class UserGetUserStatusResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserGetUserStatusResult>() {
    /**
     * Each name's position here is the index that selectName returns and that the when branches in
     * fromJson test, from 0 for "user" up to 11 for "synoviaComingSoonPopupBody". Reordering this
     * list without renumbering those branches would send values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "userStatus", "ride",
        "scheduledRide", "brazeEvents", "sideMenuBanners", "homeBanners", "couponNewBadge",
        "greetingText", "subscriptionMenuUrl", "invitationMenu", "synoviaComingSoonPopupBody")

    /**
     * The third argument names a property only for Moshi's error message if no adapter can be
     * found for the type; it does not affect parsing.
     */
    private val nullableUserDTOAdapter: JsonAdapter<UserDTO?> = moshi.adapter(UserDTO::class.java,
        emptySet(), "user")

    private val nullableUserStatusDTOAdapter: JsonAdapter<UserStatusDTO?> =
        moshi.adapter(UserStatusDTO::class.java, emptySet(), "userStatus")

    /**
     * Shared by ride and scheduledRide, since both have the type RideDTO?.
     */
    private val nullableRideDTOAdapter: JsonAdapter<RideDTO?> = moshi.adapter(RideDTO::class.java,
        emptySet(), "ride")

    /**
     * Types.newParameterizedType builds the List<BrazeEvent> type, so Moshi returns a list adapter
     * that uses the element adapter for each entry.
     */
    private val listOfBrazeEventAdapter: JsonAdapter<List<BrazeEvent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BrazeEvent::class.java),
        emptySet(), "brazeEvents")

    private val listOfSideMenuBannerAdapter: JsonAdapter<List<SideMenuBanner>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        SideMenuBanner::class.java), emptySet(), "sideMenuBanners")

    private val listOfHomeBannerAdapter: JsonAdapter<List<HomeBanner>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HomeBanner::class.java),
        emptySet(), "homeBanners")

    /**
     * Yields null for a JSON null, which fromJson turns into an error because couponNewBadge is
     * required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "couponNewBadge")

    /**
     * Also used for subscriptionMenuUrl and synoviaComingSoonPopupBody, which share the StringValue?
     * type.
     */
    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "greetingText")

    /**
     * Moshi resolves this to UserGetUserStatusResult_MenuItemJsonAdapter, because MenuItem is
     * marked for a generated adapter.
     */
    private val nullableMenuItemAdapter: JsonAdapter<MenuItem?> =
        moshi.adapter(UserGetUserStatusResult.MenuItem::class.java, emptySet(), "invitationMenu")

    /**
     * The 48 is only the initial capacity of the builder and does not limit the text.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("UserGetUserStatusResult").append(')') }

    /**
     * Distinguishes two failures for required fields. An explicit JSON null throws "Non-null value
     * … was null" as soon as the key is read, while an absent key throws "Required property …
     * missing" after the object ends. If a key repeats, the later value replaces the earlier one.
     * Example: {"brazeEvents":[],"sideMenuBanners":[],"homeBanners":[],"couponNewBadge":false}
     * yields a result whose eight nullable properties are all null.
     */
    override fun fromJson(reader: JsonReader): UserGetUserStatusResult {
        var _reader = reader
        // Each local stays null until its key is seen. For optional fields, null therefore covers
        // both an absent key and an explicit null, while the required fields use nullable locals
        // so that absence can be detected later.
        var us_user: UserDTO? = null
        var us_userStatus: UserStatusDTO? = null
        var us_ride: RideDTO? = null
        var us_scheduledRide: RideDTO? = null
        var us_brazeEvents: List<BrazeEvent>? = null
        var us_sideMenuBanners: List<SideMenuBanner>? = null
        var us_homeBanners: List<HomeBanner>? = null
        var us_couponNewBadge: Boolean? = null
        var us_greetingText: StringValue? = null
        var us_subscriptionMenuUrl: StringValue? = null
        var us_invitationMenu: MenuItem? = null
        var us_synoviaComingSoonPopupBody: StringValue? = null
        // Throws if the next token is not an object, so a top-level array or null never reaches
        // the loop.
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // Drops both the name and its whole value, nested objects included, so fields
                    // that this model does not know are ignored.
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    us_user = nullableUserDTOAdapter.fromJson(_reader)
                }
                1 -> {
                    us_userStatus = nullableUserStatusDTOAdapter.fromJson(_reader)
                }
                2 -> {
                    us_ride = nullableRideDTOAdapter.fromJson(_reader)
                }
                3 -> {
                    us_scheduledRide = nullableRideDTOAdapter.fromJson(_reader)
                }
                // The check runs right after the delegate returns, so the error path points at the
                // offending key.
                4 -> {
                    us_brazeEvents = listOfBrazeEventAdapter.fromJson(_reader)
                        ?: throw JsonDataException("Non-null value 'brazeEvents' was null at ${_reader.path}")
                }
                5 -> {
                    us_sideMenuBanners = listOfSideMenuBannerAdapter.fromJson(_reader)
                        ?: throw JsonDataException("Non-null value 'sideMenuBanners' was null at ${_reader.path}")
                }
                6 -> {
                    us_homeBanners = listOfHomeBannerAdapter.fromJson(_reader)
                        ?: throw JsonDataException("Non-null value 'homeBanners' was null at ${_reader.path}")
                }
                7 -> {
                    us_couponNewBadge = booleanAdapter.fromJson(_reader)
                        ?: throw JsonDataException("Non-null value 'couponNewBadge' was null at ${_reader.path}")
                }
                8 -> {
                    us_greetingText = nullableStringValueAdapter.fromJson(_reader)
                }
                9 -> {
                    us_subscriptionMenuUrl = nullableStringValueAdapter.fromJson(_reader)
                }
                10 -> {
                    us_invitationMenu = nullableMenuItemAdapter.fromJson(_reader)
                }
                11 -> {
                    us_synoviaComingSoonPopupBody = nullableStringValueAdapter.fromJson(_reader)
                }
            }
        }
        // Consumes the closing brace before construction, so the path in any "missing" error
        // refers to the position after this object.
        _reader.endObject()

        // The required properties are checked in argument order, so when several are missing, only
        // brazeEvents is reported.
        return UserGetUserStatusResult(
            user = us_user,
            userStatus = us_userStatus,
            ride = us_ride,
            scheduledRide = us_scheduledRide,
            brazeEvents = us_brazeEvents
                ?: throw JsonDataException("Required property 'brazeEvents' missing at ${_reader.path}"),
            sideMenuBanners = us_sideMenuBanners
                ?: throw JsonDataException("Required property 'sideMenuBanners' missing at ${_reader.path}"),
            homeBanners = us_homeBanners
                ?: throw JsonDataException("Required property 'homeBanners' missing at ${_reader.path}"),
            couponNewBadge = us_couponNewBadge
                ?: throw JsonDataException("Required property 'couponNewBadge' missing at ${_reader.path}"),
            greetingText = us_greetingText,
            subscriptionMenuUrl = us_subscriptionMenuUrl,
            invitationMenu = us_invitationMenu,
            synoviaComingSoonPopupBody = us_synoviaComingSoonPopupBody)
    }

    /**
     * Rejects a null root value; callers must wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: UserGetUserStatusResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in a fixed order. A null optional value is passed to its delegate,
        // and the writer's null-serialization setting decides whether that key appears.
        writer.beginObject()
        writer.name("user")
        nullableUserDTOAdapter.toJson(writer, value.user)
        writer.name("userStatus")
        nullableUserStatusDTOAdapter.toJson(writer, value.userStatus)
        writer.name("ride")
        nullableRideDTOAdapter.toJson(writer, value.ride)
        writer.name("scheduledRide")
        nullableRideDTOAdapter.toJson(writer, value.scheduledRide)
        writer.name("brazeEvents")
        listOfBrazeEventAdapter.toJson(writer, value.brazeEvents)
        writer.name("sideMenuBanners")
        listOfSideMenuBannerAdapter.toJson(writer, value.sideMenuBanners)
        writer.name("homeBanners")
        listOfHomeBannerAdapter.toJson(writer, value.homeBanners)
        writer.name("couponNewBadge")
        booleanAdapter.toJson(writer, value.couponNewBadge)
        writer.name("greetingText")
        nullableStringValueAdapter.toJson(writer, value.greetingText)
        writer.name("subscriptionMenuUrl")
        nullableStringValueAdapter.toJson(writer, value.subscriptionMenuUrl)
        writer.name("invitationMenu")
        nullableMenuItemAdapter.toJson(writer, value.invitationMenu)
        writer.name("synoviaComingSoonPopupBody")
        nullableStringValueAdapter.toJson(writer, value.synoviaComingSoonPopupBody)
        writer.endObject()
    }
}
