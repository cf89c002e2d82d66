/*
 * Declares a fixed set of field-less constants that name user actions, grouped by screen under
 * section comments, so each constant carries only its name and its declaration-order ordinal. Most
 * names follow a screen prefix and then the action, as in LOGIN_EMAIL_HELP under Login, though a
 * few entries break that pattern.
 */
package app.di.session

enum class AnalyticsEvent {
    /**
     * Intro
     */
    INTRO_ENTER_PHONE_NUMBER,

    /**
     * Login
     */
    LOGIN_SHOW_PASSWORD,
    /**
     * Ordinals follow declaration order, so inserting a constant anywhere but the end renumbers
     * every constant after it, which matters to anything that stores ordinal() instead of the
     * name.
     */
    LOGIN_PHONE_NUMBER_HELP,
    LOGIN_PHONE_NUMBER_LOGIN,
    LOGIN_EMAIL_HELP,
    LOGIN_EMAIL_LOGIN,

    /**
     * Inactive User
     */
    INACTIVE_USER_ACTIVATE,

    /**
     * Card Form
     */
    CARD_FORM_SHOW_EXPIRY_INFO,
    CARD_FORM_CLOSE_EXPIRY_INFO,

    /**
     * Email Form
     */
    EMAIL_FORM_HAS_EMAIL,

    /**
     * Register
     */
    REGISTER_EMAIL_SUBMIT,
    REGISTER_NAME_SUBMIT,
    /**
     * Renaming a constant changes its name() string, so valueOf with the old name then throws
     * IllegalArgumentException.
     */
    REGISTER_PASSWORD_SUBMIT,
    REGISTER_PHONE_NUMBER_SUBMIT,
    REGISTER_PHONE_NUMBER_LOGIN_WITH_EMAIL,
    REGISTER_PHONE_NUMBER_RESEND_CODE,

    /**
     * Agreement
     */
    AGREEMENT_SUBMIT,
    AGREEMENT_ITEM_LINK,

    /**
     * Profile Editor
     */
    PROFILE_EDITOR_EMAIL_SUBMIT,
    PROFILE_EDITOR_NAME_SUBMIT,
    PROFILE_EDITOR_OLD_PASSWORD_SUBMIT,
    PROFILE_EDITOR_NEW_PASSWORD_SUBMIT,
    PROFILE_EDITOR_PHONE_NUMBER_SUBMIT,
    PROFILE_EDITOR_PHONE_NUMBER_RESEND_CODE,

    /**
     * Password Form
     */
    PASSWORD_FORM_SHOW_PASSWORD,

    /**
     * Home
     */
    MY_LOCATION_BUTTON,
    /**
     * MY_LOCATION_BUTTON above sits under Home without the HOME_ prefix, so selecting Home events
     * by prefix alone would miss it.
     */
    HOME_CAB,
    HOME_SYNOVIA,
    HOME_AIR,
    HOME_BANNER,
    HOME_GOLF,
    HOME_PRIVATE,
    HOME_TRIP_LIST,

    /**
     * Menu
     */
    OPEN_MENU,
    /**
     * OPEN_MENU, like MY_LOCATION_BUTTON, lacks its group prefix, while the MENU_OPEN_ entries
     * below follow the screen-then-action pattern.
     */
    MENU_OPEN_PROFILE,
    MENU_OPEN_NOTICE,
    MENU_OPEN_PAYMENT,
    MENU_OPEN_HISTORY,
    MENU_OPEN_SUBSCRIPTION,
    MENU_OPEN_COUPON,
    MENU_OPEN_INVITATION,
    MENU_OPEN_HELP,
    MENU_OPEN_SETTINGS,
    MENU_BANNER_BUSINESS,

    /**
     * Scheduled Ride Details
     */
    SCHEDULED_RIDE_DETAILS_CANCEL,
    SCHEDULED_RIDE_DETAILS_CLOSE,
    /**
     * The constants under this heading all share the SCHEDULED_RIDE_DETAILS_ prefix, so the
     * Cancellation Policy constant under the next heading also matches it.
     */
    SCHEDULED_RIDE_DETAILS_PAYMENT_METHOD,
    SCHEDULED_RIDE_DETAILS_COUPON,
    SCHEDULED_RIDE_DETAILS_REASON,

    /**
     * Scheduled Ride Cancellation Policy Details
     */
    SCHEDULED_RIDE_CANCELLATION_POLICY_DETAILS,

    /**
     * Premium Suggestion
     */
    PREMIUM_SUGGESTION_CLOSE,
    PREMIUM_SUGGESTION_REQUEST,

    /**
     * Coupon Add
     */
    COUPON_ADD,

    /**
     * Settings
     */
    SETTINGS_VERSION_GO_TO_MARKET,
    SETTINGS_OPEN_TERMS,
    SETTINGS_OPEN_OSS_NOTICE,
    SETTINGS_OPEN_COMPANY_INTRO,
    SETTINGS_OPEN_NOTIFICATION_SETTINGS,
    SETTINGS_LOGOUT,
    SETTINGS_DELETE_ACCOUNT,

    /**
     * Company Intro
     */
    COMPANY_INTRO_OPEN_HOMEPAGE,

    /**
     * Location Editor
     */
    LOCATION_EDITOR_ORIGIN_FIX,
    LOCATION_EDITOR_DESTINATION_FIX,
    LOCATION_MAP_PICKER_CONFIRM,

    /**
     * Confirm
     */
    CONFIRM_RETRY,
    CONFIRM_EDIT_ORIGIN,
    CONFIRM_EDIT_DESTINATION,
    CONFIRM_OPEN_CARD,
    CONFIRM_OPEN_COUPON,
    CONFIRM_MY_LOCATION,
    CONFIRM_REQUEST,
    CONFIRM_RIDE_TYPE_INFO,
    /**
     * The CONFIRM_ORIGIN_ entries share the CONFIRM_ prefix with the rest of this group, so a
     * match on CONFIRM_ includes them too.
     */
    CONFIRM_ORIGIN_EDIT_ORIGIN,
    CONFIRM_ORIGIN_CONFIRM,

    /**
     * Coupon
     */
    COUPON_APPLY_COUPON,
    COUPON_LOAD_MORE,

    /**
     * Country Code Selector
     */
    COUNTRY_CODE_SELECTOR_FROM_FORM,
    COUNTRY_CODE_SELECTOR_FROM_INTRO,

    /**
     * Cancellation
     */
    CANCEL_SUBMIT,
    CANCEL_SKIP,

    /**
     * Pending
     */
    PENDING_CANCEL,
    PENDING_TIMEOUT_SUGGEST_PREMIUM,
    PENDING_TIMEOUT_CANCEL,
    PENDING_TIMEOUT_RETRY,

    /**
     * Matched
     */
    MATCHED_CANCEL,
    MATCHED_SAFETY_MESSAGE,
    /**
     * values() returns constants in this declaration order, so iteration lists Matched events
     * after Pending ones.
     */
    MATCHED_CALL_DRIVER,
    MATCHED_CURRENT_FEE,
    MATCHED_UPDATE_RIDE_PAYMENT_METHOD,
    MATCHED_UPDATE_RIDE_COUPON,
    MATCHED_UPDATE_RIDE_REASON,
    MATCHED_SYNOVIA_INSURANCE,

    /**
     * Review
     */
    REVIEW_CONFIRM,
    REVIEW_OPEN_DETAIL,
    REVIEW_OPEN_PAYMENT_OPTION,
    REVIEW_CUSTOM_TAG,
    REVIEW_TAG,

    /**
     * App Review
     */
    APP_REVIEW_SATISFACTION_YES,
    APP_REVIEW_SATISFACTION_NO,
    /**
     * The six App Review constants pair a step name with a YES or NO outcome, giving one constant
     * per answer.
     */
    APP_REVIEW_REVIEW_YES,
    APP_REVIEW_REVIEW_NO,
    APP_REVIEW_FEEDBACK_YES,
    APP_REVIEW_FEEDBACK_NO,

    /**
     * Scheduled Ride Confirm Alert
     */
    SCHEDULED_RIDE_CONFIRM_ALERT_YES,
    SCHEDULED_RIDE_CONFIRM_ALERT_NO,

    /**
     * Scheduled Ride Success Alert
     */
    SCHEDULED_RIDE_SUCCESS_ALERT_CONFIRM,

    /**
     * Updated Terms
     */
    UPDATED_TERMS_NEXT,
    UPDATED_TERMS_SKIP,
    UPDATED_TERMS_RETRY,
    UPDATED_TERMS_OK,

    /**
     * Ride History Detail
     */
    RIDE_HISTORY_DETAIL_SEND_TO_EMAIL,
    RIDE_HISTORY_DETAIL_CALL_DRIVER,
    RIDE_HISTORY_DETAIL_INSURANCE,
    RIDE_HISTORY_DETAIL_UPDATE_BIZ_REASON,
    RIDE_HISTORY_DETAIL_LOST_ITEM,
    RIDE_HISTORY_DETAIL_SYNOVIA_FINE,
    RIDE_HISTORY_DETAIL_HELP,

    /**
     * Biz Reason Editor
     */
    BIZ_REASON_EDITOR_CANCEL,
    BIZ_REASON_EDITOR_CONFIRM,

    /**
     * Phone Number Reverification
     */
    REVERIFY_PHONE_NUMBER_SKIP,
    REVERIFY_PHONE_NUMBER_SKIP_CONFIRM,
    REVERIFY_PHONE_NUMBER_SUBMIT,
    REVERIFY_PHONE_NUMBER_RESEND_CODE,

    /**
     * Unpaid
     */
    UNPAID_RETRY,

    /**
     * Payment Profile Management
     */
    PAYMENT_PROFILE_ITEM_DELETE,
    /**
     * This heading mixes PAYMENT_PROFILE_ and PAYMENT_METHOD_ prefixes, so its constants share no
     * single prefix, and PAYMENT_PROFILE_MANAGEMENT_CARD_EDIT also shares PAYMENT_PROFILE_ with
     * the Payment Profile Detail group.
     */
    PAYMENT_PROFILE_MANAGEMENT_CARD_EDIT,
    PAYMENT_METHOD_ITEM_DELETE,
    PAYMENT_METHOD_ITEM_NEW,
    PAYMENT_PROFILE_ITEM_DETAIL,
    PAYMENT_PROFILE_ITEM_PAYMENT_METHOD_EDIT,

    /**
     * Payment Option Selector
     */
    PAYMENT_OPTION_SELECTOR_APPLY,

    /**
     * Payment Profile Detail
     */
    PAYMENT_PROFILE_DETAIL_CARD_EDIT,

    /**
     * Business Payment Profile
     */
    BUSINESS_PAYMENT_PROFILE_CREATE_EMAIL,
    BUSINESS_PAYMENT_PROFILE_CREATE_COMPANY,
    BUSINESS_PAYMENT_PROFILE_CREATE_NAME,
    BUSINESS_PAYMENT_PROFILE_EMAIL_SENT_BACK,
    BUSINESS_PAYMENT_PROFILE_EMAIL_SENT_RESEND,
    BUSINESS_PAYMENT_PROFILE_EMAIL_REVERIFY_CLOSE,
    BUSINESS_PAYMENT_PROFILE_EMAIL_REVERIFY_SEND,
    BUSINESS_PAYMENT_PROFILE_EMAIL_SENT_VERIFIED_OK,

    /**
     * Favorite Place Shortcut
     */
    FAVORITE_PLACE_SHORTCUT_MANAGE,

    /**
     * Favorite Place Management
     */
    FAVORITE_PLACE_MANAGEMENT_BACK,
    FAVORITE_PLACE_MANAGEMENT_EDIT,

    /**
     * Favorite Place Name Form
     */
    FAVORITE_PLACE_NAME_FORM_BACK,
    FAVORITE_PLACE_NAME_FORM_CONFIRM,

    /**
     * Favorite Place Deleter
     */
    FAVORITE_PLACE_DELETER_BACK,

    /**
     * Ride Catalogue
     */
    RIDE_CATALOGUE_CLOSE,
    RIDE_CATALOGUE_RETRY,

    /**
     * Payment Method Creator
     */
    PAYMENT_METHOD_CREATOR_BACK,
    PAYMENT_METHOD_CREATOR_SKIP,
    PAYMENT_METHOD_CREATOR_CONFIRM,
    PAYMENT_METHOD_CREATOR_CARD_SCAN,

    /**
     * Card Scanner
     */
    CARD_SCANNER_BACK,
    CARD_SCANNER_FLASH,
    CARD_SCANNER_SKIP,

    /**
     * Invitation
     */
    INVITATION_BACK,

    /**
     * Scheduled Ride Time Picker
     */
    SCHEDULED_RIDE_TIME_PICKER_CONFIRM,
    SCHEDULED_RIDE_TIME_PICKER_CLOSE,
    SCHEDULED_RIDE_TIME_PICKER_CLICK_DIM_VIEW,

    /**
     * Location Editor Waypoints and Focus
     */
    LOCATION_EDITOR_ADD_WAYPOINT,
    /**
     * These sit apart from the earlier Location Editor group, so the LOCATION_EDITOR_ constants
     * are not contiguous in ordinal order.
     */
    LOCATION_EDITOR_DELETE_WAYPOINT,
    LOCATION_EDITOR_CLICK_FOCUS,

    /**
     * Synovia Confirm
     */
    SYNOVIA_CONFIRM_REQUEST,
    SYNOVIA_CONFIRM_TAG_SELECTOR,
    SYNOVIA_CONFIRM_OPEN_VEHICLE,
    SYNOVIA_CONFIRM_OPEN_PAYMENT,
    SYNOVIA_CONFIRM_OPEN_COUPON,

    /**
     * Vehicle Selector
     */
    VEHICLE_SELECTOR_CONFIRM,
    VEHICLE_SELECTOR_ADD,

    /**
     * Register Vehicle
     */
    REGISTER_VEHICLE_CONFIRM,
    REGISTER_VEHICLE_HELP,

    /**
     * Request Tag Selector
     */
    REQUEST_TAG_SELECTOR_CONFIRM,
    /**
     * The lone semicolon ends the constant list, so any members added to the enum body go after
     * it.
     */
    ;
}
