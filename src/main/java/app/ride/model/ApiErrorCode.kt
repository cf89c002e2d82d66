package app.ride.model

enum class ApiErrorCode {
    /**
     * First constant, so it has ordinal 0. Inserting or reordering constants shifts the ordinals
     * of everything after them, and renaming one changes what valueOf accepts.
     */
    UNKNOWN,

    //-------------------------------------------------------------------------
    // Common
    //-------------------------------------------------------------------------

    /**
     * Request has failed due to insufficient parameter.
     */
    BAD_REQUEST,

    /**
     * Has no doc, unlike most other constants in this group.
     */
    ACCOUNT_DOES_NOT_EXIST,

    /**
     * Geocoding request has failed.
     */
    GEOCODING_FAILURE,

    /**
     * The selected pickup point is not in service area.
     */
    UNAVAILABLE_ORIGIN,

    /**
     * The selected destination point is not in service area.
     */
    UNAVAILABLE_DESTINATION,

    /**
     * The service of the given ride type is not available for the request.
     */
    UNAVAILABLE_RIDE_TYPE,

    UPGRADE_NEEDED,

    UNAVAILABLE_TIME,

    //-------------------------------------------------------------------------
    // Special Services
    //-------------------------------------------------------------------------

    ASSIST_REGISTRATION_REQUIRED,

    PAYMENT_METHOD_NOT_REGISTERED_FOR_ASSIST,

    INVALID_PAYMENT_PROFILE_STATUS,

    INACTIVE_USER,

    UNAVAILABLE_WAYPOINTS,

    //-------------------------------------------------------------------------
    // Ride Review & Trip Review
    //-------------------------------------------------------------------------

    /**
     * Ride review failure.
     * Ride review is already exists.
     */
    RIDE_ALREADY_REVIEWED,

    /**
     * Ride review failure.
     * Ride does not have been a reviewed.
     */
    RIDE_REVIEW_DOES_NOT_EXIST,

    /**
     * Trip review failure.
     * Trip review is already exists.
     */
    TRIP_ALREADY_REVIEWED,

    //-------------------------------------------------------------------------
    // Payment
    //-------------------------------------------------------------------------

    /**
     * Payment method is expired.
     */
    PAYMENT_METHOD_EXPIRED,

    /**
     * A charge for one or more ride had failed.
     */
    HAS_FAILED_PAYMENT,

    /**
     * Terms need to be agreed.
     */
    HAS_UPDATED_TERMS,

    /**
     * There is not enough biz. credit remaining to make the requested purchase.
     */
    INSUFFICIENT_BIZ_CREDIT,

    /**
     * A ride cannot have a tip added and also pay with biz. credit.
     */
    TIP_WITH_BIZ_CREDIT,

    /**
     * There is an issue with payment card.
     */
    PAYMENT_METHOD_REGISTER_FAILED,

    //-------------------------------------------------------------------------
    // Login & Session
    //-------------------------------------------------------------------------

    /**
     * Client requests a transaction that requires an access token but none was provided.
     */
    AUTHORIZATION_REQUIRED,

    /**
     * A revoked or a nonexistent access token is provided.
     */
    INVALID_ACCESS_TOKEN,

    /**
     * A password given was incorrect.
     */
    INVALID_PASSWORD,

    /**
     * Separate from REESTIMATION_NEEDED, which follows it. A when over these codes must handle
     * each one on its own.
     */
    INVALID_ESTIMATION_TOKEN,

    /**
     * The ride with an estimation token needs to be re-estimated.
     */
    REESTIMATION_NEEDED,

    //-------------------------------------------------------------------------
    // Phone Number Verification
    //-------------------------------------------------------------------------

    /**
     * The given phone number is invalid.
     */
    INVALID_PHONE_NUMBER,

    /**
     * The departure point is too far away.
     */
    TOO_FAR_PICKUP_POINT,

    /**
     * These three constants sit under the phone verification header, but the header does not
     * constrain what a constant means.
     */
    VEHICLE_CONTROL_FAILURE,

    CONFIRM_REQUIRED,

    BAN_CONFIRM_REQUIRED,

    /**
     * The given verification code doesn't match with generated one.
     */
    INVALID_VERIFICATION_CODE,

    /**
     * The given verification token is expired.
     */
    VERIFICATION_TOKEN_EXPIRED,

    /**
     * The given verification token is wrong or doesn't existed.
     */
    INVALID_VERIFICATION_TOKEN,

    /**
     * Differs from VERIFICATION_TOKEN_EXPIRED only in VERIFIED versus VERIFICATION. These are two
     * distinct constants.
     */
    VERIFIED_TOKEN_EXPIRED,

    /**
     * Likewise distinct from INVALID_VERIFICATION_TOKEN.
     */
    INVALID_VERIFIED_TOKEN,

    //-------------------------------------------------------------------------
    // Reset password error
    //-------------------------------------------------------------------------

    /**
     * The given reset password token is wrong or doesn't existed.
     */
    INVALID_RESET_PASSWORD_TOKEN,

    /**
     * The given reset password token is expired.
     */
    RESET_PASSWORD_TOKEN_EXPIRED,

    //-------------------------------------------------------------------------
    // Gift Coupon
    //-------------------------------------------------------------------------

    RIDE_COUPON_REGISTER_FAILURE,
    /**
     * A separate constant from RIDE_COUPON_UNAVAILABLE, which is declared further down.
     */
    RIDE_COUPON_NOT_FOUND,

    //-------------------------------------------------------------------------
    // Accept Terms
    //-------------------------------------------------------------------------

    /**
     * The given accept token is expired.
     */
    ACCEPT_TOKEN_EXPIRED,

    /**
     * The given accept token is wrong or doesn't existed.
     */
    INVALID_ACCEPT_TOKEN,

    INVALID_ACCEPTING_TERMS_COMBINATION,

    /**
     * Declared under the Accept Terms header, but named for coupons.
     */
    RIDE_COUPON_UNAVAILABLE,

    //-------------------------------------------------------------------------
    // identity certification credit
    //-------------------------------------------------------------------------

    INVALID_IDENTITY_CERTIFICATION_TOKEN,

    IDENTITY_CERTIFICATION_TOKEN_EXPIRED,

    IDENTITY_CERTIFICATION_REQUIRED,

    //-------------------------------------------------------------------------
    // driver_request_job
    //-------------------------------------------------------------------------

    /**
     * There is not exist registered driver license.
     */
    DRIVER_LICENSE_REGISTER_REQUIRED,

    /**
     * Failed purchase driver protection fee product.
     */
    DRIVER_PROTECTION_FEE_PRODUCT_PURCHASE_FAILED,

    /**
     * There is not exist registered payment method
     */
    PAYMENT_METHOD_REGISTER_REQUIRED,

    /**
     * There is not exist purchased driver protection product.
     */
    DRIVER_PROTECTION_FEE_PRODUCT_PURCHASE_REQUIRED,

    //-------------------------------------------------------------------------
    // driver_license
    //-------------------------------------------------------------------------

    DRIVER_LICENSE_REGISTER_FAILED,
    INVALID_DRIVER_LICENSE_FORMAT,
    INVALID_DRIVER_PROTECTION_FEE_PRODUCT,
    DRIVER_LICENSE_VERIFY_FAILED,

    //-------------------------------------------------------------------------
    // GIG_DRIVER
    //-------------------------------------------------------------------------

    SYNOVIA_MISSION_PREFERENCES_REQUIRED,
    INVALID_GIG_DRIVER_LICENSE_STATUS,
    INVALID_DRIVER_MISSION_STATUS,
    DRIVER_DELETE_FAILED_PENDING_PAYMENT_EXIST,
    DRIVER_DELETE_FAILED_REMAIN_POINT_EXIST,

    //-------------------------------------------------------------------------
    // Report
    //-------------------------------------------------------------------------

    ACCIDENT_ALREADY_REPORTED,

    /**
     * Declared under the Report header, apart from the other terms codes.
     */
    TERMS_ALREADY_ACCEPTED,

    //-------------------------------------------------------------------------
    // User Signup
    //-------------------------------------------------------------------------

    /**
     * User entered an invalid e-mail.
     */
    INVALID_EMAIL_FORMAT,
    /**
     * User email is duplicated.
     */
    EMAIL_ALREADY_EXISTS,

    /**
     * User entered an invalid password.
     */
    INVALID_PASSWORD_FORMAT,

    /**
     * User entered an invalid nickname
     */
    INVALID_NICKNAME_FORMAT,

    /**
     * User phone number is duplicated.
     */
    PHONE_NUMBER_ALREADY_EXISTS,


    //-------------------------------------------------------------------------
    // Payment Method
    //-------------------------------------------------------------------------
    /**
     * Payment method is invalid.
     */
    INVALID_CARD_INFO,
    CARD_REGISTRATION_FAILURE,
    /**
     * User has too many payment method.
     */
    PAYMENT_METHOD_COUNT_LIMIT_EXCEEDED,
    PAYMENT_METHOD_DOES_NOT_EXIST,

    PAYMENT_METHOD_DELETE_FAILURE,

    UNVERIFIED_PHONE_NUMBER,
    /**
     * Fail to send sms
     */
    SMS_SEND_FAILURE,
    /**
     * Fail to send email
     */
    EMAIL_SEND_FAILURE,
    /**
     * Failed due to other error
     */
    REQUEST_FAILURE,
    /**
     * Failed due to registring error
     */
    ASSIST_REGISTRATION_FAILURE,

    /**
     * Failed due to canceling error
     */
    ASSIST_CANCEL_FAILURE,

    /**
     * BusinessProfile 요청시 에러 발생
     */
    BUSINESS_PAYMENT_PROFILE_CREATE_FAILURE,

    /**
     * BusinessProfile 삭제시 에러 발생
     */
    PAYMENT_PROFILE_DELETE_FAILURE,

    //-------------------------------------------------------------------------
    // PaymentProfile
    //-------------------------------------------------------------------------
    PAYMENT_PROFILE_CHANGED,

    BUSINESS_PAYMENT_PROFILE_ACTIVATION_UNAVAILBLE,

    BUSINESS_PAYMENT_PROFILE_VERIFICATION_NEEDED,

    PAYMENT_PROFILE_DOES_NOT_EXIST,

    //-------------------------------------------------------------------------
    // Account & ride state (ErrorDialogHandler shows no dialog for these)
    //-------------------------------------------------------------------------
    SUSPENDED,
    RIDE_ON_GOING,

    //-------------------------------------------------------------------------
    // Sending a verification code (PhoneNumberFormInteractor shows their message inline)
    //-------------------------------------------------------------------------
    PRESENTATION_MESSAGE,
    IN_PROGRESS_ORDER
}
