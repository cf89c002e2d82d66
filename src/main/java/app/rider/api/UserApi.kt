package app.rider.api

import app.rx.RawResult
import j1.j0.a
import kr.co.talvatix.tada.model.server.UserAcceptQuataTixParams
import kr.co.talvatix.tada.model.server.UserActivateUserParams
import kr.co.talvatix.tada.model.server.UserActivateUserResult
import kr.co.talvatix.tada.model.server.UserAuthenticateParams
import kr.co.talvatix.tada.model.server.UserAuthenticateWithPhoneNumberParams
import kr.co.talvatix.tada.model.server.UserCancelRideParams
import kr.co.talvatix.tada.model.server.UserCancelRideResult
import kr.co.talvatix.tada.model.server.UserChangeEmailParams
import kr.co.talvatix.tada.model.server.UserChangeNameParams
import kr.co.talvatix.tada.model.server.UserChangePasswordParams
import kr.co.talvatix.tada.model.server.UserChangePhoneNumberParams
import kr.co.talvatix.tada.model.server.UserCreateFavoritePlaceParams
import kr.co.talvatix.tada.model.server.UserCreateFavoritePlaceResult
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardParams
import kr.co.talvatix.tada.model.server.UserCreatePaymentMethodWithCardResult
import kr.co.talvatix.tada.model.server.UserCreateUserParams
import kr.co.talvatix.tada.model.server.UserCreateUserResult
import kr.co.talvatix.tada.model.server.UserCreateUserVehicleParams
import kr.co.talvatix.tada.model.server.UserCreateUserVehicleResult
import kr.co.talvatix.tada.model.server.UserDeleteFavoritePlaceParams
import kr.co.talvatix.tada.model.server.UserDeleteFavoritePlaceResult
import kr.co.talvatix.tada.model.server.UserDeletePaymentMethodParams
import kr.co.talvatix.tada.model.server.UserDeletePaymentMethodResult
import kr.co.talvatix.tada.model.server.UserDeletePaymentProfileParams
import kr.co.talvatix.tada.model.server.UserDeletePaymentProfileResult
import kr.co.talvatix.tada.model.server.UserDeleteSessionParams
import kr.co.talvatix.tada.model.server.UserDeleteUserVehicleParams
import kr.co.talvatix.tada.model.server.UserDeleteUserVehicleResult
import kr.co.talvatix.tada.model.server.UserGetActiveTripCountParams
import kr.co.talvatix.tada.model.server.UserGetActiveTripCountResult
import kr.co.talvatix.tada.model.server.UserGetAddressParams
import kr.co.talvatix.tada.model.server.UserGetAddressResult
import kr.co.talvatix.tada.model.server.UserGetClientVersionStatusParams
import kr.co.talvatix.tada.model.server.UserGetClientVersionStatusResult
import kr.co.talvatix.tada.model.server.UserGetCurrentTermsParams
import kr.co.talvatix.tada.model.server.UserGetCurrentTermsResult
import kr.co.talvatix.tada.model.server.UserGetLatestClientVersionParams
import kr.co.talvatix.tada.model.server.UserGetLatestClientVersionResult
import kr.co.talvatix.tada.model.server.UserGetNoticeVersionParams
import kr.co.talvatix.tada.model.server.UserGetNoticeVersionResult
import kr.co.talvatix.tada.model.server.UserGetPaymentMethodWithIssueTokenRequestIdParams
import kr.co.talvatix.tada.model.server.UserGetPaymentMethodWithIssueTokenRequestIdResult
import kr.co.talvatix.tada.model.server.UserGetPaymentParams
import kr.co.talvatix.tada.model.server.UserGetPaymentProfileParams
import kr.co.talvatix.tada.model.server.UserGetPaymentProfileResult
import kr.co.talvatix.tada.model.server.UserGetPaymentProfileWithActivationStatusTokenParams
import kr.co.talvatix.tada.model.server.UserGetPaymentProfileWithActivationStatusTokenResult
import kr.co.talvatix.tada.model.server.UserGetPaymentResult
import kr.co.talvatix.tada.model.server.UserGetPhoneNumberStatusParams
import kr.co.talvatix.tada.model.server.UserGetPhoneNumberStatusResult
import kr.co.talvatix.tada.model.server.UserGetPickupPointParams
import kr.co.talvatix.tada.model.server.UserGetPickupPointResult
import kr.co.talvatix.tada.model.server.UserGetPreferencesParams
import kr.co.talvatix.tada.model.server.UserGetPreferencesResult
import kr.co.talvatix.tada.model.server.UserGetRideAvailabilityParams
import kr.co.talvatix.tada.model.server.UserGetRideAvailabilityResult
import kr.co.talvatix.tada.model.server.UserGetRideCatalogueParams
import kr.co.talvatix.tada.model.server.UserGetRideCatalogueResult
import kr.co.talvatix.tada.model.server.UserGetRideCurrentFeeParams
import kr.co.talvatix.tada.model.server.UserGetRideCurrentFeeResult
import kr.co.talvatix.tada.model.server.UserGetRideDriverVirtualPhoneNumberParams
import kr.co.talvatix.tada.model.server.UserGetRideDriverVirtualPhoneNumberResult
import kr.co.talvatix.tada.model.server.UserGetRideParams
import kr.co.talvatix.tada.model.server.UserGetRideResult
import kr.co.talvatix.tada.model.server.UserGetRideReviewParams
import kr.co.talvatix.tada.model.server.UserGetRideReviewResult
import kr.co.talvatix.tada.model.server.UserGetRideTipPolicyParams
import kr.co.talvatix.tada.model.server.UserGetRideTipPolicyResult
import kr.co.talvatix.tada.model.server.UserGetSafetyMessageLinkParams
import kr.co.talvatix.tada.model.server.UserGetSafetyMessageLinkResult
import kr.co.talvatix.tada.model.server.UserGetTripParams
import kr.co.talvatix.tada.model.server.UserGetTripResult
import kr.co.talvatix.tada.model.server.UserGetTripTipPolicyParams
import kr.co.talvatix.tada.model.server.UserGetTripTipPolicyResult
import kr.co.talvatix.tada.model.server.UserGetTutorialContentParams
import kr.co.talvatix.tada.model.server.UserGetTutorialContentResult
import kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentParams
import kr.co.talvatix.tada.model.server.UserGetQuataTixPopupContentResult
import kr.co.talvatix.tada.model.server.UserGetUserStatusParams
import kr.co.talvatix.tada.model.server.UserGetUserStatusResult
import kr.co.talvatix.tada.model.server.UserGetWebRedirectUrlParams
import kr.co.talvatix.tada.model.server.UserGetWebRedirectUrlResult
import kr.co.talvatix.tada.model.server.UserListAlternativeRideTypesParams
import kr.co.talvatix.tada.model.server.UserListAlternativeRideTypesResult
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailParams
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult
import kr.co.talvatix.tada.model.server.UserListCouponsParams
import kr.co.talvatix.tada.model.server.UserListCouponsResult
import kr.co.talvatix.tada.model.server.UserListFailedPaymentsParams
import kr.co.talvatix.tada.model.server.UserListFailedPaymentsResult
import kr.co.talvatix.tada.model.server.UserListFavoritePlacesParams
import kr.co.talvatix.tada.model.server.UserListFavoritePlacesResult
import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesParams
import kr.co.talvatix.tada.model.server.UserListNearbyVehiclesResult
import kr.co.talvatix.tada.model.server.UserListPaymentMethodsParams
import kr.co.talvatix.tada.model.server.UserListPaymentMethodsResult
import kr.co.talvatix.tada.model.server.UserListPaymentProfilesParams
import kr.co.talvatix.tada.model.server.UserListPaymentProfilesResult
import kr.co.talvatix.tada.model.server.UserListRideEstimationsParams
import kr.co.talvatix.tada.model.server.UserListRideEstimationsResult
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsParams
import kr.co.talvatix.tada.model.server.UserListRideExtraPaymentsResult
import kr.co.talvatix.tada.model.server.UserListUserCompactRidesParams
import kr.co.talvatix.tada.model.server.UserListUserCompactRidesResult
import kr.co.talvatix.tada.model.server.UserListUserSubscriptionBillingsParams
import kr.co.talvatix.tada.model.server.UserListUserSubscriptionBillingsResult
import kr.co.talvatix.tada.model.server.UserListUserVehiclesParams
import kr.co.talvatix.tada.model.server.UserListUserVehiclesResult
import kr.co.talvatix.tada.model.server.UserListVehicleManufacturersParams
import kr.co.talvatix.tada.model.server.UserListVehicleManufacturersResult
import kr.co.talvatix.tada.model.server.UserListVehicleModelsParams
import kr.co.talvatix.tada.model.server.UserListVehicleModelsResult
import kr.co.talvatix.tada.model.server.UserLogAppReviewParams
import kr.co.talvatix.tada.model.server.UserLogAppSatisfactionParams
import kr.co.talvatix.tada.model.server.UserLogCallDriverButtonClickParams
import kr.co.talvatix.tada.model.server.UserLogEventParams
import kr.co.talvatix.tada.model.server.UserPrepareCancelRideParams
import kr.co.talvatix.tada.model.server.UserPrepareCancelRideResult
import kr.co.talvatix.tada.model.server.UserRegisterCouponParams
import kr.co.talvatix.tada.model.server.UserRegisterCouponResult
import kr.co.talvatix.tada.model.server.UserRequestAlternativeRideParams
import kr.co.talvatix.tada.model.server.UserRequestAlternativeRideResult
import kr.co.talvatix.tada.model.server.UserRequestRideParams
import kr.co.talvatix.tada.model.server.UserRequestRideResult
import kr.co.talvatix.tada.model.server.UserResolveFailedPaymentParams
import kr.co.talvatix.tada.model.server.UserResolveFailedPaymentResult
import kr.co.talvatix.tada.model.server.UserReviewRideParams
import kr.co.talvatix.tada.model.server.UserReviewRideResult
import kr.co.talvatix.tada.model.server.UserReviewTripParams
import kr.co.talvatix.tada.model.server.UserSearchPlacesParams
import kr.co.talvatix.tada.model.server.UserSearchPlacesResult
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailParams
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileActivationEmailResult
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileVerificationEmailParams
import kr.co.talvatix.tada.model.server.UserSendBusinessPaymentProfileVerificationEmailResult
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeParams
import kr.co.talvatix.tada.model.server.UserSendPhoneNumberVerificationCodeResult
import kr.co.talvatix.tada.model.server.UserSendRideReceiptParams
import kr.co.talvatix.tada.model.server.UserUpdateCouponOfRideParams
import kr.co.talvatix.tada.model.server.UserUpdateCouponOfRideResult
import kr.co.talvatix.tada.model.server.UserUpdateFavoritePlaceParams
import kr.co.talvatix.tada.model.server.UserUpdateFavoritePlaceResult
import kr.co.talvatix.tada.model.server.UserUpdatePaymentMethodOfPaymentProfileParams
import kr.co.talvatix.tada.model.server.UserUpdatePaymentMethodOfPaymentProfileResult
import kr.co.talvatix.tada.model.server.UserUpdatePaymentProfileOfRideParams
import kr.co.talvatix.tada.model.server.UserUpdatePaymentProfileOfRideResult
import kr.co.talvatix.tada.model.server.UserUpdatePreferencesParams
import kr.co.talvatix.tada.model.server.UserUpdatePreferencesResult
import kr.co.talvatix.tada.model.server.UserUpdatePushTokenParams
import kr.co.talvatix.tada.model.server.UserUpdateRideBizReasonParams
import kr.co.talvatix.tada.model.server.UserUpdateRideBizReasonResult
import kr.co.talvatix.tada.model.server.UserUpdateRideCancellationReasonParams
import kr.co.talvatix.tada.model.server.UserUpdateRideCancellationReasonResult
import kr.co.talvatix.tada.model.server.UserUpdateTrackingIdentifiersParams
import kr.co.talvatix.tada.model.server.UserValidateEmailParams
import kr.co.talvatix.tada.model.server.UserValidateNicknameParams
import kr.co.talvatix.tada.model.server.UserValidatePasswordParams
import kr.co.talvatix.tada.model.server.UserVerifyPasswordParams
import kr.co.talvatix.tada.model.server.UserVerifyPhoneNumberParams
import kr.co.talvatix.tada.model.server.UserVerifyPhoneNumberResult

// Calls to the server's user endpoints under "u/".
interface UserApi {
    /**
     * Every call here has the same shape: one path string, exactly one params object and one
     * reactive result. A params type is required even for calls that may send little, so fields
     * can be added to a params class without touching this signature. The path string and the
     * function name are matched only by hand. Renaming the function leaves the string unchanged,
     * and editing the string leaves the function name unchanged.
     */
    @j1.j0.l("u/ListUserCompactRides")
    fun listUserCompactRides(
        @a params: UserListUserCompactRidesParams
    ): io.reactivex.rxjava3.core.w<UserListUserCompactRidesResult>

    @j1.j0.l("u/CreateFavoritePlace")
    fun createFavoritePlace(
        @a params: UserCreateFavoritePlaceParams
    ): io.reactivex.rxjava3.core.w<UserCreateFavoritePlaceResult>

    /**
     * The result is declared as Any, so no field of the reply is modeled. A caller that needs data
     * from it must change the type here, and every current subscriber sees that change.
     */
    @j1.j0.l("u/SendRideReceipt")
    fun sendRideReceipt(
        @a params: UserSendRideReceiptParams
    ): io.reactivex.rxjava3.core.w<Any>

    /**
     * Returns Any. sendPhoneNumberVerificationCode and verifyPhoneNumber are separate calls with
     * typed results. Nothing here forces them to run before this one.
     */
    @j1.j0.l("u/ChangePhoneNumber")
    fun changePhoneNumber(
        @a params: UserChangePhoneNumberParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/ListPaymentMethods")
    fun listPaymentMethods(
        @a params: UserListPaymentMethodsParams
    ): io.reactivex.rxjava3.core.w<UserListPaymentMethodsResult>

    /**
     * prepareCancelRide is a separate call with its own params and result types. Nothing in this
     * interface makes it run before this one or passes its result into these params.
     */
    @j1.j0.l("u/CancelRide")
    fun cancelRide(
        @a params: UserCancelRideParams
    ): io.reactivex.rxjava3.core.w<UserCancelRideResult>

    @j1.j0.l("u/LogCallDriverButtonClick")
    fun logCallDriverButtonClick(
        @a params: UserLogCallDriverButtonClickParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/UpdatePaymentProfileOfRide")
    fun updatePaymentProfileOfRide(
        @a params: UserUpdatePaymentProfileOfRideParams
    ): io.reactivex.rxjava3.core.w<UserUpdatePaymentProfileOfRideResult>

    @j1.j0.l("u/UpdateFavoritePlace")
    fun updateFavoritePlace(
        @a params: UserUpdateFavoritePlaceParams
    ): io.reactivex.rxjava3.core.w<UserUpdateFavoritePlaceResult>

    /**
     * One of only three calls in this interface whose result is wrapped in RawResult instead of
     * being returned as the bare model. The other two are authenticateWithPhoneNumber and
     * authenticate. Subscribers receive the wrapper, so changing this to plain
     * UserCreateUserResult changes what every caller has to handle.
     */
    @j1.j0.l("u/CreateUser")
    fun createUser(
        @a params: UserCreateUserParams
    ): io.reactivex.rxjava3.core.w<RawResult<UserCreateUserResult>>

    /**
     * Wrapped in RawResult like createUser, but the inner type is Any, so the reply has no
     * declared fields for the caller. Giving it a typed model means changing this signature and
     * every subscriber that reads the wrapper.
     */
    @j1.j0.l("u/AuthenticateWithPhoneNumber")
    fun authenticateWithPhoneNumber(
        @a params: UserAuthenticateWithPhoneNumberParams
    ): io.reactivex.rxjava3.core.w<RawResult<Any>>

    @j1.j0.l("u/GetNoticeVersion")
    fun getNoticeVersion(
        @a params: UserGetNoticeVersionParams
    ): io.reactivex.rxjava3.core.w<UserGetNoticeVersionResult>

    /**
     * Like the other Log calls (logCallDriverButtonClick, logAppSatisfaction, logAppReview), this
     * returns Any. Its reply carries no modeled data.
     */
    @j1.j0.l("u/LogEvent")
    fun logEvent(
        @a params: UserLogEventParams
    ): io.reactivex.rxjava3.core.w<Any>

    /**
     * Unlike reviewRide, which returns UserReviewRideResult, this trip counterpart returns Any.
     * The two are not interchangeable, and code that handles both has no typed reply here.
     */
    @j1.j0.l("u/ReviewTrip")
    fun reviewTrip(
        @a params: UserReviewTripParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/AcceptQuataTix")
    fun acceptQuataTix(
        @a params: UserAcceptQuataTixParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/GetRideCurrentFee")
    fun getRideCurrentFee(
        @a params: UserGetRideCurrentFeeParams
    ): io.reactivex.rxjava3.core.w<UserGetRideCurrentFeeResult>

    @j1.j0.l("u/ListUserSubscriptionBillings")
    fun listUserSubscriptionBillings(
        @a params: UserListUserSubscriptionBillingsParams
    ): io.reactivex.rxjava3.core.w<UserListUserSubscriptionBillingsResult>

    @j1.j0.l("u/GetPhoneNumberStatus")
    fun getPhoneNumberStatus(
        @a params: UserGetPhoneNumberStatusParams
    ): io.reactivex.rxjava3.core.w<UserGetPhoneNumberStatusResult>

    @j1.j0.l("u/ListVehicleModels")
    fun listVehicleModels(
        @a params: UserListVehicleModelsParams
    ): io.reactivex.rxjava3.core.w<UserListVehicleModelsResult>

    @j1.j0.l("u/UpdatePaymentMethodOfPaymentProfile")
    fun updatePaymentMethodOfPaymentProfile(
        @a params: UserUpdatePaymentMethodOfPaymentProfileParams
    ): io.reactivex.rxjava3.core.w<UserUpdatePaymentMethodOfPaymentProfileResult>

    /**
     * Returns Any. The reply carries no modeled fields, so callers cannot read session details
     * from it.
     */
    @j1.j0.l("u/DeleteSession")
    fun deleteSession(
        @a params: UserDeleteSessionParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/DeleteFavoritePlace")
    fun deleteFavoritePlace(
        @a params: UserDeleteFavoritePlaceParams
    ): io.reactivex.rxjava3.core.w<UserDeleteFavoritePlaceResult>

    @j1.j0.l("u/DeleteUserVehicle")
    fun deleteUserVehicle(
        @a params: UserDeleteUserVehicleParams
    ): io.reactivex.rxjava3.core.w<UserDeleteUserVehicleResult>

    @j1.j0.l("u/ListRideExtraPayments")
    fun listRideExtraPayments(
        @a params: UserListRideExtraPaymentsParams
    ): io.reactivex.rxjava3.core.w<UserListRideExtraPaymentsResult>

    @j1.j0.l("u/ListNearbyVehicles")
    fun listNearbyVehicles(
        @a params: UserListNearbyVehiclesParams
    ): io.reactivex.rxjava3.core.w<UserListNearbyVehiclesResult>

    @j1.j0.l("u/ValidateNickname")
    fun validateNickname(
        @a params: UserValidateNicknameParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/ListVehicleManufacturers")
    fun listVehicleManufacturers(
        @a params: UserListVehicleManufacturersParams
    ): io.reactivex.rxjava3.core.w<UserListVehicleManufacturersResult>

    @j1.j0.l("u/GetPayment")
    fun getPayment(
        @a params: UserGetPaymentParams
    ): io.reactivex.rxjava3.core.w<UserGetPaymentResult>

    /**
     * This has a ride-level twin, getRideTipPolicy, with distinct params and result types. A value
     * from one cannot be passed where the other is expected without conversion.
     */
    @j1.j0.l("u/GetTripTipPolicy")
    fun getTripTipPolicy(
        @a params: UserGetTripTipPolicyParams
    ): io.reactivex.rxjava3.core.w<UserGetTripTipPolicyResult>

    @j1.j0.l("u/ActivateUser")
    fun activateUser(
        @a params: UserActivateUserParams
    ): io.reactivex.rxjava3.core.w<UserActivateUserResult>

    @j1.j0.l("u/GetPreferences")
    fun getPreferences(
        @a params: UserGetPreferencesParams
    ): io.reactivex.rxjava3.core.w<UserGetPreferencesResult>

    @j1.j0.l("u/UpdateRideCancellationReason")
    fun updateRideCancellationReason(
        @a params: UserUpdateRideCancellationReasonParams
    ): io.reactivex.rxjava3.core.w<UserUpdateRideCancellationReasonResult>

    @j1.j0.l("u/GetCurrentTerms")
    fun getCurrentTerms(
        @a params: UserGetCurrentTermsParams
    ): io.reactivex.rxjava3.core.w<UserGetCurrentTermsResult>

    @j1.j0.l("u/GetActiveTripCount")
    fun getActiveTripCount(
        @a params: UserGetActiveTripCountParams
    ): io.reactivex.rxjava3.core.w<UserGetActiveTripCountResult>

    /**
     * requestAlternativeRide is a separate call with its own params and result. Nothing here links
     * the two, so any relation between a ride and an alternative ride lives in the params
     * contents.
     */
    @j1.j0.l("u/RequestRide")
    fun requestRide(
        @a params: UserRequestRideParams
    ): io.reactivex.rxjava3.core.w<UserRequestRideResult>

    @j1.j0.l("u/UpdateRideBizReason")
    fun updateRideBizReason(
        @a params: UserUpdateRideBizReasonParams
    ): io.reactivex.rxjava3.core.w<UserUpdateRideBizReasonResult>

    @j1.j0.l("u/ListUserVehicles")
    fun listUserVehicles(
        @a params: UserListUserVehiclesParams
    ): io.reactivex.rxjava3.core.w<UserListUserVehiclesResult>

    @j1.j0.l("u/CreateUserVehicle")
    fun createUserVehicle(
        @a params: UserCreateUserVehicleParams
    ): io.reactivex.rxjava3.core.w<UserCreateUserVehicleResult>

    @j1.j0.l("u/GetSafetyMessageLink")
    fun getSafetyMessageLink(
        @a params: UserGetSafetyMessageLinkParams
    ): io.reactivex.rxjava3.core.w<UserGetSafetyMessageLinkResult>

    /**
     * changePassword, validatePassword and verifyPassword are three separate calls, all returning
     * Any. Only the path string and params type tell them apart, so a wrong path here would still
     * compile.
     */
    @j1.j0.l("u/ChangePassword")
    fun changePassword(
        @a params: UserChangePasswordParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/SearchPlaces")
    fun searchPlaces(
        @a params: UserSearchPlacesParams
    ): io.reactivex.rxjava3.core.w<UserSearchPlacesResult>

    @j1.j0.l("u/GetRideCatalogue")
    fun getRideCatalogue(
        @a params: UserGetRideCatalogueParams
    ): io.reactivex.rxjava3.core.w<UserGetRideCatalogueResult>

    @j1.j0.l("u/GetUserStatus")
    fun getUserStatus(
        @a params: UserGetUserStatusParams
    ): io.reactivex.rxjava3.core.w<UserGetUserStatusResult>

    @j1.j0.l("u/GetLatestClientVersion")
    fun getLatestClientVersion(
        @a params: UserGetLatestClientVersionParams
    ): io.reactivex.rxjava3.core.w<UserGetLatestClientVersionResult>

    @j1.j0.l("u/ListAlternativeRideTypes")
    fun listAlternativeRideTypes(
        @a params: UserListAlternativeRideTypesParams
    ): io.reactivex.rxjava3.core.w<UserListAlternativeRideTypesResult>

    @j1.j0.l("u/GetRide")
    fun getRide(
        @a params: UserGetRideParams
    ): io.reactivex.rxjava3.core.w<UserGetRideResult>

    @j1.j0.l("u/GetAddress")
    fun getAddress(
        @a params: UserGetAddressParams
    ): io.reactivex.rxjava3.core.w<UserGetAddressResult>

    @j1.j0.l("u/GetQuataTixPopupContent")
    fun getQuataTixPopupContent(
        @a params: UserGetQuataTixPopupContentParams
    ): io.reactivex.rxjava3.core.w<UserGetQuataTixPopupContentResult>

    @j1.j0.l("u/GetPickupPoint")
    fun getPickupPoint(
        @a params: UserGetPickupPointParams
    ): io.reactivex.rxjava3.core.w<UserGetPickupPointResult>

    @j1.j0.l("u/ValidatePassword")
    fun validatePassword(
        @a params: UserValidatePasswordParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/GetTrip")
    fun getTrip(
        @a params: UserGetTripParams
    ): io.reactivex.rxjava3.core.w<UserGetTripResult>

    @j1.j0.l("u/GetTutorialContent")
    fun getTutorialContent(
        @a params: UserGetTutorialContentParams
    ): io.reactivex.rxjava3.core.w<UserGetTutorialContentResult>

    /**
     * The result is Any, so a caller learns only whether the call completed, with no changed
     * fields. validateEmail is a separate call with its own params type.
     */
    @j1.j0.l("u/ChangeEmail")
    fun changeEmail(
        @a params: UserChangeEmailParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/SendBusinessPaymentProfileVerificationEmail")
    fun sendBusinessPaymentProfileVerificationEmail(
        @a params: UserSendBusinessPaymentProfileVerificationEmailParams
    ): io.reactivex.rxjava3.core.w<UserSendBusinessPaymentProfileVerificationEmailResult>

    @j1.j0.l("u/VerifyPhoneNumber")
    fun verifyPhoneNumber(
        @a params: UserVerifyPhoneNumberParams
    ): io.reactivex.rxjava3.core.w<UserVerifyPhoneNumberResult>

    @j1.j0.l("u/LogAppSatisfaction")
    fun logAppSatisfaction(
        @a params: UserLogAppSatisfactionParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/VerifyPassword")
    fun verifyPassword(
        @a params: UserVerifyPasswordParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/GetRideDriverVirtualPhoneNumber")
    fun getRideDriverVirtualPhoneNumber(
        @a params: UserGetRideDriverVirtualPhoneNumberParams
    ): io.reactivex.rxjava3.core.w<UserGetRideDriverVirtualPhoneNumberResult>

    @j1.j0.l("u/SendBusinessPaymentProfileActivationEmail")
    fun sendBusinessPaymentProfileActivationEmail(
        @a params: UserSendBusinessPaymentProfileActivationEmailParams
    ): io.reactivex.rxjava3.core.w<UserSendBusinessPaymentProfileActivationEmailResult>

    @j1.j0.l("u/DeletePaymentMethod")
    fun deletePaymentMethod(
        @a params: UserDeletePaymentMethodParams
    ): io.reactivex.rxjava3.core.w<UserDeletePaymentMethodResult>

    @j1.j0.l("u/GetPaymentProfile")
    fun getPaymentProfile(
        @a params: UserGetPaymentProfileParams
    ): io.reactivex.rxjava3.core.w<UserGetPaymentProfileResult>

    /**
     * Unlike changePhoneNumber, this returns a typed result. Callers that need to go on to
     * verifyPhoneNumber must carry any value from it themselves, because no params type here
     * references this result type.
     */
    @j1.j0.l("u/SendPhoneNumberVerificationCode")
    fun sendPhoneNumberVerificationCode(
        @a params: UserSendPhoneNumberVerificationCodeParams
    ): io.reactivex.rxjava3.core.w<UserSendPhoneNumberVerificationCodeResult>

    @j1.j0.l("u/ListPaymentProfiles")
    fun listPaymentProfiles(
        @a params: UserListPaymentProfilesParams
    ): io.reactivex.rxjava3.core.w<UserListPaymentProfilesResult>

    @j1.j0.l("u/UpdatePreferences")
    fun updatePreferences(
        @a params: UserUpdatePreferencesParams
    ): io.reactivex.rxjava3.core.w<UserUpdatePreferencesResult>

    @j1.j0.l("u/ListRideEstimations")
    fun listRideEstimations(
        @a params: UserListRideEstimationsParams
    ): io.reactivex.rxjava3.core.w<UserListRideEstimationsResult>

    @j1.j0.l("u/LogAppReview")
    fun logAppReview(
        @a params: UserLogAppReviewParams
    ): io.reactivex.rxjava3.core.w<Any>

    /**
     * getPaymentMethodWithIssueTokenRequestId is a separate lookup with its own params and result.
     * This call's result type is not reused there.
     */
    @j1.j0.l("u/CreatePaymentMethodWithCard")
    fun createPaymentMethodWithCard(
        @a params: UserCreatePaymentMethodWithCardParams
    ): io.reactivex.rxjava3.core.w<UserCreatePaymentMethodWithCardResult>

    @j1.j0.l("u/RegisterCoupon")
    fun registerCoupon(
        @a params: UserRegisterCouponParams
    ): io.reactivex.rxjava3.core.w<UserRegisterCouponResult>

    @j1.j0.l("u/ReviewRide")
    fun reviewRide(
        @a params: UserReviewRideParams
    ): io.reactivex.rxjava3.core.w<UserReviewRideResult>

    @j1.j0.l("u/GetClientVersionStatus")
    fun getClientVersionStatus(
        @a params: UserGetClientVersionStatusParams
    ): io.reactivex.rxjava3.core.w<UserGetClientVersionStatusResult>

    @j1.j0.l("u/GetPaymentMethodWithIssueTokenRequestId")
    fun getPaymentMethodWithIssueTokenRequestId(
        @a params: UserGetPaymentMethodWithIssueTokenRequestIdParams
    ): io.reactivex.rxjava3.core.w<UserGetPaymentMethodWithIssueTokenRequestIdResult>

    @j1.j0.l("u/ListFavoritePlaces")
    fun listFavoritePlaces(
        @a params: UserListFavoritePlacesParams
    ): io.reactivex.rxjava3.core.w<UserListFavoritePlacesResult>

    @j1.j0.l("u/RequestAlternativeRide")
    fun requestAlternativeRide(
        @a params: UserRequestAlternativeRideParams
    ): io.reactivex.rxjava3.core.w<UserRequestAlternativeRideResult>

    /**
     * getPaymentProfile is a separate lookup keyed by its own params type. Whatever differs
     * between the two lies in the params contents.
     */
    @j1.j0.l("u/GetPaymentProfileWithActivationStatusToken")
    fun getPaymentProfileWithActivationStatusToken(
        @a params: UserGetPaymentProfileWithActivationStatusTokenParams
    ): io.reactivex.rxjava3.core.w<UserGetPaymentProfileWithActivationStatusTokenResult>

    /**
     * Returns Any, like changeEmail and changePassword. Unlike validateNickname, it has no
     * separate check call tied to it in this interface.
     */
    @j1.j0.l("u/ChangeName")
    fun changeName(
        @a params: UserChangeNameParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/UpdateTrackingIdentifiers")
    fun updateTrackingIdentifiers(
        @a params: UserUpdateTrackingIdentifiersParams
    ): io.reactivex.rxjava3.core.w<Any>

    /**
     * Same RawResult<Any> shape as authenticateWithPhoneNumber. The two differ only in path and
     * params type, so a change to one result shape leaves the other as it is unless both are
     * edited.
     */
    @j1.j0.l("u/Authenticate")
    fun authenticate(
        @a params: UserAuthenticateParams
    ): io.reactivex.rxjava3.core.w<RawResult<Any>>

    @j1.j0.l("u/GetRideAvailability")
    fun getRideAvailability(
        @a params: UserGetRideAvailabilityParams
    ): io.reactivex.rxjava3.core.w<UserGetRideAvailabilityResult>

    @j1.j0.l("u/ListFailedPayments")
    fun listFailedPayments(
        @a params: UserListFailedPaymentsParams
    ): io.reactivex.rxjava3.core.w<UserListFailedPaymentsResult>

    /**
     * Returns Any, like updateTrackingIdentifiers. Neither reply has modeled fields.
     */
    @j1.j0.l("u/UpdatePushToken")
    fun updatePushToken(
        @a params: UserUpdatePushTokenParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/GetWebRedirectUrl")
    fun getWebRedirectUrl(
        @a params: UserGetWebRedirectUrlParams
    ): io.reactivex.rxjava3.core.w<UserGetWebRedirectUrlResult>

    @j1.j0.l("u/GetRideTipPolicy")
    fun getRideTipPolicy(
        @a params: UserGetRideTipPolicyParams
    ): io.reactivex.rxjava3.core.w<UserGetRideTipPolicyResult>

    @j1.j0.l("u/ResolveFailedPayment")
    fun resolveFailedPayment(
        @a params: UserResolveFailedPaymentParams
    ): io.reactivex.rxjava3.core.w<UserResolveFailedPaymentResult>

    @j1.j0.l("u/DeletePaymentProfile")
    fun deletePaymentProfile(
        @a params: UserDeletePaymentProfileParams
    ): io.reactivex.rxjava3.core.w<UserDeletePaymentProfileResult>

    @j1.j0.l("u/ListBizCompaniesByEmail")
    fun listBizCompaniesByEmail(
        @a params: UserListBizCompaniesByEmailParams
    ): io.reactivex.rxjava3.core.w<UserListBizCompaniesByEmailResult>

    /**
     * Returns Any. listBizCompaniesByEmail takes its own params type and returns a typed result,
     * so the two are not alternatives for each other.
     */
    @j1.j0.l("u/ValidateEmail")
    fun validateEmail(
        @a params: UserValidateEmailParams
    ): io.reactivex.rxjava3.core.w<Any>

    @j1.j0.l("u/UpdateCouponOfRide")
    fun updateCouponOfRide(
        @a params: UserUpdateCouponOfRideParams
    ): io.reactivex.rxjava3.core.w<UserUpdateCouponOfRideResult>

    @j1.j0.l("u/PrepareCancelRide")
    fun prepareCancelRide(
        @a params: UserPrepareCancelRideParams
    ): io.reactivex.rxjava3.core.w<UserPrepareCancelRideResult>

    @j1.j0.l("u/ListCoupons")
    fun listCoupons(
        @a params: UserListCouponsParams
    ): io.reactivex.rxjava3.core.w<UserListCouponsResult>

    @j1.j0.l("u/GetRideReview")
    fun getRideReview(
        @a params: UserGetRideReviewParams
    ): io.reactivex.rxjava3.core.w<UserGetRideReviewResult>
}
