/*
 * Declares a Retrofit service whose implementation Retrofit generates at runtime. Each method
 * sends an HTTP POST to a path under "u/" and serializes its single params object as the request
 * body, using `a`, an import alias of Retrofit's Body annotation. Each method returns an RxJava
 * Single. The interface keeps no state and enforces no call order, so every call stands alone and
 * sends only what its params object holds. The Single is cold: nothing is sent until something
 * subscribes, each new subscription sends a fresh request, and disposing the subscription cancels
 * the in-flight call. Results come in three shapes: a typed result class, Any where the body is
 * not modeled, or a RawResult wrapper on three calls.
 */
package app.rider.api

import app.rx.RawResult
import retrofit2.http.POST
import retrofit2.http.Body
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

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body as a

// Calls to the server's user endpoints under "u/".
interface UserApi {
    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path rather than
     * replacing it. The base URL must therefore end in "/" for these paths to resolve under it.
     * Reads like this one still use POST, and OkHttp's response cache stores only GET responses,
     * so nothing here is served from the cache.
     */
    @POST("u/ListUserCompactRides")
    fun listUserCompactRides(
        @a params: UserListUserCompactRidesParams
    ): Single<UserListUserCompactRidesResult>

    /**
     * Every subscription posts a new create request, and nothing in this interface deduplicates
     * them. A retry or resubscribe after a timeout therefore sends the same favorite place again.
     */
    @POST("u/CreateFavoritePlace")
    fun createFavoritePlace(
        @a params: UserCreateFavoritePlaceParams
    ): Single<UserCreateFavoritePlaceResult>

    /**
     * The result type is Single<Any>, so the body is decoded with no target model. Callers can
     * rely only on whether the Single succeeds or fails, not on the shape of the emitted value.
     */
    @POST("u/SendRideReceipt")
    fun sendRideReceipt(
        @a params: UserSendRideReceiptParams
    ): Single<Any>

    /**
     * Like the other change calls that return Any, this one gives callers no typed field to
     * inspect after the request completes.
     */
    @POST("u/ChangePhoneNumber")
    fun changePhoneNumber(
        @a params: UserChangePhoneNumberParams
    ): Single<Any>

    /**
     * The converter maps the body to UserListPaymentMethodsResult. If the body cannot be
     * converted, the Single emits an error instead of a result.
     */
    @POST("u/ListPaymentMethods")
    fun listPaymentMethods(
        @a params: UserListPaymentMethodsParams
    ): Single<UserListPaymentMethodsResult>

    /**
     * Each subscription posts another cancel request, so a retry operator on this Single repeats
     * the call. prepareCancelRide further down is a separate endpoint, and this interface does not
     * require calling it first.
     */
    @POST("u/CancelRide")
    fun cancelRide(
        @a params: UserCancelRideParams
    ): Single<UserCancelRideResult>

    /**
     * This logging call is only sent when something subscribes. A caller that builds the Single
     * but never subscribes logs nothing.
     */
    @POST("u/LogCallDriverButtonClick")
    fun logCallDriverButtonClick(
        @a params: UserLogCallDriverButtonClickParams
    ): Single<Any>

    /**
     * Disposing the subscription cancels the HTTP call on the client side only. A request that
     * already reached the server is not undone by that.
     */
    @POST("u/UpdatePaymentProfileOfRide")
    fun updatePaymentProfileOfRide(
        @a params: UserUpdatePaymentProfileOfRideParams
    ): Single<UserUpdatePaymentProfileOfRideResult>

    /**
     * Unlike the change calls that return Any, this update returns a typed
     * UserUpdateFavoritePlaceResult.
     */
    @POST("u/UpdateFavoritePlace")
    fun updateFavoritePlace(
        @a params: UserUpdateFavoritePlaceParams
    ): Single<UserUpdateFavoritePlaceResult>

    /**
     * This is one of exactly three methods whose result is wrapped in RawResult; the others are
     * authenticateWithPhoneNumber and authenticate. The configured converter or call adapter must
     * therefore produce that wrapper for this path. Here the wrapper's type argument is
     * UserCreateUserResult.
     */
    @POST("u/CreateUser")
    fun createUser(
        @a params: UserCreateUserParams
    ): Single<RawResult<UserCreateUserResult>>

    /**
     * The result is wrapped in RawResult like createUser, but with Any as the type argument, so
     * the payload is not decoded into a model class.
     */
    @POST("u/AuthenticateWithPhoneNumber")
    fun authenticateWithPhoneNumber(
        @a params: UserAuthenticateWithPhoneNumberParams
    ): Single<RawResult<Any>>

    @POST("u/GetNoticeVersion")
    fun getNoticeVersion(
        @a params: UserGetNoticeVersionParams
    ): Single<UserGetNoticeVersionResult>

    /**
     * If the subscriber supplies no error handler, a failure from this Single goes to RxJava's
     * global error handler.
     */
    @POST("u/LogEvent")
    fun logEvent(
        @a params: UserLogEventParams
    ): Single<Any>

    /**
     * This is a distinct endpoint from reviewRide further down, which has its own params class and
     * returns a typed UserReviewRideResult rather than Any.
     */
    @POST("u/ReviewTrip")
    fun reviewTrip(
        @a params: UserReviewTripParams
    ): Single<Any>

    /**
     * The Any result carries no modeled data, and resubscribing posts the acceptance again.
     */
    @POST("u/AcceptQuataTix")
    fun acceptQuataTix(
        @a params: UserAcceptQuataTixParams
    ): Single<Any>

    /**
     * The fee is whatever the server returns at the moment of the request. Nothing here caches it,
     * so getting a newer fee means subscribing again.
     */
    @POST("u/GetRideCurrentFee")
    fun getRideCurrentFee(
        @a params: UserGetRideCurrentFeeParams
    ): Single<UserGetRideCurrentFeeResult>

    /**
     * The method adds no query parameters, path variables or headers. Anything such as paging must
     * travel inside the params and result classes.
     */
    @POST("u/ListUserSubscriptionBillings")
    fun listUserSubscriptionBillings(
        @a params: UserListUserSubscriptionBillingsParams
    ): Single<UserListUserSubscriptionBillingsResult>

    /**
     * A single status lookup that emits exactly one UserGetPhoneNumberStatusResult or one error.
     */
    @POST("u/GetPhoneNumberStatus")
    fun getPhoneNumberStatus(
        @a params: UserGetPhoneNumberStatusParams
    ): Single<UserGetPhoneNumberStatusResult>

    /**
     * A Single emits at most one value, so the whole model list arrives in one
     * UserListVehicleModelsResult rather than as a stream.
     */
    @POST("u/ListVehicleModels")
    fun listVehicleModels(
        @a params: UserListVehicleModelsParams
    ): Single<UserListVehicleModelsResult>

    /**
     * The outcome of the update is read from the returned
     * UserUpdatePaymentMethodOfPaymentProfileResult.
     */
    @POST("u/UpdatePaymentMethodOfPaymentProfile")
    fun updatePaymentMethodOfPaymentProfile(
        @a params: UserUpdatePaymentMethodOfPaymentProfileParams
    ): Single<UserUpdatePaymentMethodOfPaymentProfileResult>

    /**
     * The Any result means only that the request completed. This call does not touch any session
     * data the app keeps locally.
     */
    @POST("u/DeleteSession")
    fun deleteSession(
        @a params: UserDeleteSessionParams
    ): Single<Any>

    /**
     * Deletions here are POST requests with a body, not HTTP DELETE, like every other call in this
     * interface.
     */
    @POST("u/DeleteFavoritePlace")
    fun deleteFavoritePlace(
        @a params: UserDeleteFavoritePlaceParams
    ): Single<UserDeleteFavoritePlaceResult>

    /**
     * Unlike deleteSession, this deletion returns a typed result, UserDeleteUserVehicleResult.
     */
    @POST("u/DeleteUserVehicle")
    fun deleteUserVehicle(
        @a params: UserDeleteUserVehicleParams
    ): Single<UserDeleteUserVehicleResult>

    /**
     * The list comes back in one UserListRideExtraPaymentsResult for whatever the params identify.
     */
    @POST("u/ListRideExtraPayments")
    fun listRideExtraPayments(
        @a params: UserListRideExtraPaymentsParams
    ): Single<UserListRideExtraPaymentsResult>

    /**
     * When polling, each refresh needs its own subscription, and each subscription costs one HTTP
     * request. Disposing a stale poll cancels its pending request.
     */
    @POST("u/ListNearbyVehicles")
    fun listNearbyVehicles(
        @a params: UserListNearbyVehiclesParams
    ): Single<UserListNearbyVehiclesResult>

    /**
     * This validation call, like validatePassword and validateEmail, returns Any. No typed verdict
     * is decoded; callers can only tell whether the Single succeeded or failed.
     */
    @POST("u/ValidateNickname")
    fun validateNickname(
        @a params: UserValidateNicknameParams
    ): Single<Any>

    /**
     * A plain list lookup decoded into UserListVehicleManufacturersResult.
     */
    @POST("u/ListVehicleManufacturers")
    fun listVehicleManufacturers(
        @a params: UserListVehicleManufacturersParams
    ): Single<UserListVehicleManufacturersResult>

    /**
     * A read sent as POST. Calling it again always goes to the network, because no response
     * caching applies.
     */
    @POST("u/GetPayment")
    fun getPayment(
        @a params: UserGetPaymentParams
    ): Single<UserGetPaymentResult>

    /**
     * This is a separate endpoint from getRideTipPolicy, with its own params and result classes.
     */
    @POST("u/GetTripTipPolicy")
    fun getTripTipPolicy(
        @a params: UserGetTripTipPolicyParams
    ): Single<UserGetTripTipPolicyResult>

    /**
     * Returns a typed UserActivateUserResult, unlike the RawResult-wrapped createUser.
     */
    @POST("u/ActivateUser")
    fun activateUser(
        @a params: UserActivateUserParams
    ): Single<UserActivateUserResult>

    /**
     * Reads the preferences that updatePreferences writes. The two calls share no state in this
     * interface, so a read is only current as of its own request.
     */
    @POST("u/GetPreferences")
    fun getPreferences(
        @a params: UserGetPreferencesParams
    ): Single<UserGetPreferencesResult>

    /**
     * The response is decoded into UserUpdateRideCancellationReasonResult. This call is
     * independent of cancelRide at this layer.
     */
    @POST("u/UpdateRideCancellationReason")
    fun updateRideCancellationReason(
        @a params: UserUpdateRideCancellationReasonParams
    ): Single<UserUpdateRideCancellationReasonResult>

    /**
     * A lookup that emits one UserGetCurrentTermsResult per subscription.
     */
    @POST("u/GetCurrentTerms")
    fun getCurrentTerms(
        @a params: UserGetCurrentTermsParams
    ): Single<UserGetCurrentTermsResult>

    /**
     * The count reflects the server at request time. Each check needs a fresh subscription.
     */
    @POST("u/GetActiveTripCount")
    fun getActiveTripCount(
        @a params: UserGetActiveTripCountParams
    ): Single<UserGetActiveTripCountResult>

    /**
     * Each subscription posts a new ride request. A retry or a second subscriber on the same
     * Single sends it again, and nothing in this interface prevents duplicates.
     */
    @POST("u/RequestRide")
    fun requestRide(
        @a params: UserRequestRideParams
    ): Single<UserRequestRideResult>

    /**
     * The outcome is returned as UserUpdateRideBizReasonResult.
     */
    @POST("u/UpdateRideBizReason")
    fun updateRideBizReason(
        @a params: UserUpdateRideBizReasonParams
    ): Single<UserUpdateRideBizReasonResult>

    /**
     * A list lookup whose typed result pairs with createUserVehicle and deleteUserVehicle.
     */
    @POST("u/ListUserVehicles")
    fun listUserVehicles(
        @a params: UserListUserVehiclesParams
    ): Single<UserListUserVehiclesResult>

    /**
     * Like the other create calls, resubscribing sends another create request.
     */
    @POST("u/CreateUserVehicle")
    fun createUserVehicle(
        @a params: UserCreateUserVehicleParams
    ): Single<UserCreateUserVehicleResult>

    /**
     * A lookup decoded into UserGetSafetyMessageLinkResult.
     */
    @POST("u/GetSafetyMessageLink")
    fun getSafetyMessageLink(
        @a params: UserGetSafetyMessageLinkParams
    ): Single<UserGetSafetyMessageLinkResult>

    /**
     * The Any result gives callers no typed field. Only success versus failure of the Single is
     * available.
     */
    @POST("u/ChangePassword")
    fun changePassword(
        @a params: UserChangePasswordParams
    ): Single<Any>

    /**
     * When queries change quickly, disposing the previous subscription cancels its HTTP call, so
     * results for an older query stop arriving.
     */
    @POST("u/SearchPlaces")
    fun searchPlaces(
        @a params: UserSearchPlacesParams
    ): Single<UserSearchPlacesResult>

    /**
     * A catalogue lookup decoded into UserGetRideCatalogueResult.
     */
    @POST("u/GetRideCatalogue")
    fun getRideCatalogue(
        @a params: UserGetRideCatalogueParams
    ): Single<UserGetRideCatalogueResult>

    /**
     * Emits one UserGetUserStatusResult per subscription. Repeated checks mean resubscribing.
     */
    @POST("u/GetUserStatus")
    fun getUserStatus(
        @a params: UserGetUserStatusParams
    ): Single<UserGetUserStatusResult>

    /**
     * This is a separate endpoint from getClientVersionStatus, with its own params and result
     * types.
     */
    @POST("u/GetLatestClientVersion")
    fun getLatestClientVersion(
        @a params: UserGetLatestClientVersionParams
    ): Single<UserGetLatestClientVersionResult>

    /**
     * A list lookup whose result type is separate from requestAlternativeRide's.
     */
    @POST("u/ListAlternativeRideTypes")
    fun listAlternativeRideTypes(
        @a params: UserListAlternativeRideTypesParams
    ): Single<UserListAlternativeRideTypesResult>

    /**
     * One ride lookup per subscription. Nothing is cached between calls.
     */
    @POST("u/GetRide")
    fun getRide(
        @a params: UserGetRideParams
    ): Single<UserGetRideResult>

    /**
     * Decoded into UserGetAddressResult from whatever location the params carry.
     */
    @POST("u/GetAddress")
    fun getAddress(
        @a params: UserGetAddressParams
    ): Single<UserGetAddressResult>

    /**
     * A lookup decoded into UserGetQuataTixPopupContentResult. It pairs by name with
     * acceptQuataTix but is not linked to it here.
     */
    @POST("u/GetQuataTixPopupContent")
    fun getQuataTixPopupContent(
        @a params: UserGetQuataTixPopupContentParams
    ): Single<UserGetQuataTixPopupContentResult>

    /**
     * A lookup that emits one UserGetPickupPointResult or one error.
     */
    @POST("u/GetPickupPoint")
    fun getPickupPoint(
        @a params: UserGetPickupPointParams
    ): Single<UserGetPickupPointResult>

    /**
     * The Any result carries no typed verdict.
     */
    @POST("u/ValidatePassword")
    fun validatePassword(
        @a params: UserValidatePasswordParams
    ): Single<Any>

    /**
     * This is a separate endpoint from getRide, with its own params and result classes.
     */
    @POST("u/GetTrip")
    fun getTrip(
        @a params: UserGetTripParams
    ): Single<UserGetTripResult>

    /**
     * A content lookup decoded into UserGetTutorialContentResult.
     */
    @POST("u/GetTutorialContent")
    fun getTutorialContent(
        @a params: UserGetTutorialContentParams
    ): Single<UserGetTutorialContentResult>

    /**
     * Like changeName and changePhoneNumber, this returns Any, so nothing about the new value is
     * decoded.
     */
    @POST("u/ChangeEmail")
    fun changeEmail(
        @a params: UserChangeEmailParams
    ): Single<Any>

    /**
     * Every subscription posts the send request again.
     */
    @POST("u/SendBusinessPaymentProfileVerificationEmail")
    fun sendBusinessPaymentProfileVerificationEmail(
        @a params: UserSendBusinessPaymentProfileVerificationEmailParams
    ): Single<UserSendBusinessPaymentProfileVerificationEmailResult>

    /**
     * Returns a typed UserVerifyPhoneNumberResult, unlike the validate and verify-password calls
     * that return Any.
     */
    @POST("u/VerifyPhoneNumber")
    fun verifyPhoneNumber(
        @a params: UserVerifyPhoneNumberParams
    ): Single<UserVerifyPhoneNumberResult>

    /**
     * A logging call that returns Any and is sent only when subscribed.
     */
    @POST("u/LogAppSatisfaction")
    fun logAppSatisfaction(
        @a params: UserLogAppSatisfactionParams
    ): Single<Any>

    /**
     * This is a different endpoint from validatePassword, but it shares the same untyped Any
     * result.
     */
    @POST("u/VerifyPassword")
    fun verifyPassword(
        @a params: UserVerifyPasswordParams
    ): Single<Any>

    /**
     * A lookup decoded into UserGetRideDriverVirtualPhoneNumberResult.
     */
    @POST("u/GetRideDriverVirtualPhoneNumber")
    fun getRideDriverVirtualPhoneNumber(
        @a params: UserGetRideDriverVirtualPhoneNumberParams
    ): Single<UserGetRideDriverVirtualPhoneNumberResult>

    /**
     * Every subscription posts the send request again, just as with the verification-email call.
     */
    @POST("u/SendBusinessPaymentProfileActivationEmail")
    fun sendBusinessPaymentProfileActivationEmail(
        @a params: UserSendBusinessPaymentProfileActivationEmailParams
    ): Single<UserSendBusinessPaymentProfileActivationEmailResult>

    /**
     * Returns a typed UserDeletePaymentMethodResult.
     */
    @POST("u/DeletePaymentMethod")
    fun deletePaymentMethod(
        @a params: UserDeletePaymentMethodParams
    ): Single<UserDeletePaymentMethodResult>

    /**
     * This is a separate lookup from getPaymentProfileWithActivationStatusToken, and each has its
     * own params class.
     */
    @POST("u/GetPaymentProfile")
    fun getPaymentProfile(
        @a params: UserGetPaymentProfileParams
    ): Single<UserGetPaymentProfileResult>

    /**
     * Every subscription sends another code request, so retrying this Single repeats the send.
     */
    @POST("u/SendPhoneNumberVerificationCode")
    fun sendPhoneNumberVerificationCode(
        @a params: UserSendPhoneNumberVerificationCodeParams
    ): Single<UserSendPhoneNumberVerificationCodeResult>

    /**
     * A list lookup decoded into UserListPaymentProfilesResult.
     */
    @POST("u/ListPaymentProfiles")
    fun listPaymentProfiles(
        @a params: UserListPaymentProfilesParams
    ): Single<UserListPaymentProfilesResult>

    /**
     * Returns UserUpdatePreferencesResult. getPreferences must be called again to read the values
     * back.
     */
    @POST("u/UpdatePreferences")
    fun updatePreferences(
        @a params: UserUpdatePreferencesParams
    ): Single<UserUpdatePreferencesResult>

    /**
     * The estimations arrive in one UserListRideEstimationsResult per request.
     */
    @POST("u/ListRideEstimations")
    fun listRideEstimations(
        @a params: UserListRideEstimationsParams
    ): Single<UserListRideEstimationsResult>

    /**
     * A logging call with an Any result.
     */
    @POST("u/LogAppReview")
    fun logAppReview(
        @a params: UserLogAppReviewParams
    ): Single<Any>

    /**
     * The card data travels in the params body of a POST. Each subscription sends another create
     * request.
     */
    @POST("u/CreatePaymentMethodWithCard")
    fun createPaymentMethodWithCard(
        @a params: UserCreatePaymentMethodWithCardParams
    ): Single<UserCreatePaymentMethodWithCardResult>

    /**
     * A retry or resubscribe posts the registration again.
     */
    @POST("u/RegisterCoupon")
    fun registerCoupon(
        @a params: UserRegisterCouponParams
    ): Single<UserRegisterCouponResult>

    /**
     * Returns a typed result, while reviewTrip returns Any.
     */
    @POST("u/ReviewRide")
    fun reviewRide(
        @a params: UserReviewRideParams
    ): Single<UserReviewRideResult>

    /**
     * A status lookup decoded into UserGetClientVersionStatusResult.
     */
    @POST("u/GetClientVersionStatus")
    fun getClientVersionStatus(
        @a params: UserGetClientVersionStatusParams
    ): Single<UserGetClientVersionStatusResult>

    /**
     * A lookup by the value the params carry, decoded into
     * UserGetPaymentMethodWithIssueTokenRequestIdResult.
     */
    @POST("u/GetPaymentMethodWithIssueTokenRequestId")
    fun getPaymentMethodWithIssueTokenRequestId(
        @a params: UserGetPaymentMethodWithIssueTokenRequestIdParams
    ): Single<UserGetPaymentMethodWithIssueTokenRequestIdResult>

    /**
     * A list lookup that pairs with the create, update and delete favorite-place calls.
     */
    @POST("u/ListFavoritePlaces")
    fun listFavoritePlaces(
        @a params: UserListFavoritePlacesParams
    ): Single<UserListFavoritePlacesResult>

    /**
     * Each subscription posts a new request, the same as with requestRide.
     */
    @POST("u/RequestAlternativeRide")
    fun requestAlternativeRide(
        @a params: UserRequestAlternativeRideParams
    ): Single<UserRequestAlternativeRideResult>

    /**
     * A lookup decoded into UserGetPaymentProfileWithActivationStatusTokenResult.
     */
    @POST("u/GetPaymentProfileWithActivationStatusToken")
    fun getPaymentProfileWithActivationStatusToken(
        @a params: UserGetPaymentProfileWithActivationStatusTokenParams
    ): Single<UserGetPaymentProfileWithActivationStatusTokenResult>

    /**
     * Returns Any, so callers get no decoded copy of the new name.
     */
    @POST("u/ChangeName")
    fun changeName(
        @a params: UserChangeNameParams
    ): Single<Any>

    /**
     * Returns Any and sends its request only when subscribed.
     */
    @POST("u/UpdateTrackingIdentifiers")
    fun updateTrackingIdentifiers(
        @a params: UserUpdateTrackingIdentifiersParams
    ): Single<Any>

    /**
     * This is the third RawResult call, typed RawResult<Any> like authenticateWithPhoneNumber.
     */
    @POST("u/Authenticate")
    fun authenticate(
        @a params: UserAuthenticateParams
    ): Single<RawResult<Any>>

    /**
     * An availability lookup that reflects the server at request time.
     */
    @POST("u/GetRideAvailability")
    fun getRideAvailability(
        @a params: UserGetRideAvailabilityParams
    ): Single<UserGetRideAvailabilityResult>

    /**
     * A list lookup whose entries pair with resolveFailedPayment.
     */
    @POST("u/ListFailedPayments")
    fun listFailedPayments(
        @a params: UserListFailedPaymentsParams
    ): Single<UserListFailedPaymentsResult>

    /**
     * Returns Any. The token is sent only when this Single is subscribed.
     */
    @POST("u/UpdatePushToken")
    fun updatePushToken(
        @a params: UserUpdatePushTokenParams
    ): Single<Any>

    /**
     * A lookup decoded into UserGetWebRedirectUrlResult.
     */
    @POST("u/GetWebRedirectUrl")
    fun getWebRedirectUrl(
        @a params: UserGetWebRedirectUrlParams
    ): Single<UserGetWebRedirectUrlResult>

    /**
     * This is a separate endpoint from getTripTipPolicy.
     */
    @POST("u/GetRideTipPolicy")
    fun getRideTipPolicy(
        @a params: UserGetRideTipPolicyParams
    ): Single<UserGetRideTipPolicyResult>

    /**
     * Resubscribing posts the resolve request again.
     */
    @POST("u/ResolveFailedPayment")
    fun resolveFailedPayment(
        @a params: UserResolveFailedPaymentParams
    ): Single<UserResolveFailedPaymentResult>

    /**
     * Returns a typed UserDeletePaymentProfileResult.
     */
    @POST("u/DeletePaymentProfile")
    fun deletePaymentProfile(
        @a params: UserDeletePaymentProfileParams
    ): Single<UserDeletePaymentProfileResult>

    /**
     * A lookup decoded into UserListBizCompaniesByEmailResult.
     */
    @POST("u/ListBizCompaniesByEmail")
    fun listBizCompaniesByEmail(
        @a params: UserListBizCompaniesByEmailParams
    ): Single<UserListBizCompaniesByEmailResult>

    /**
     * The Any result carries no typed verdict.
     */
    @POST("u/ValidateEmail")
    fun validateEmail(
        @a params: UserValidateEmailParams
    ): Single<Any>

    /**
     * Returns UserUpdateCouponOfRideResult.
     */
    @POST("u/UpdateCouponOfRide")
    fun updateCouponOfRide(
        @a params: UserUpdateCouponOfRideParams
    ): Single<UserUpdateCouponOfRideResult>

    /**
     * This is its own endpoint, and nothing here ties it to cancelRide.
     */
    @POST("u/PrepareCancelRide")
    fun prepareCancelRide(
        @a params: UserPrepareCancelRideParams
    ): Single<UserPrepareCancelRideResult>

    /**
     * A list lookup decoded into UserListCouponsResult.
     */
    @POST("u/ListCoupons")
    fun listCoupons(
        @a params: UserListCouponsParams
    ): Single<UserListCouponsResult>

    /**
     * A read that is separate from reviewRide, which writes.
     */
    @POST("u/GetRideReview")
    fun getRideReview(
        @a params: UserGetRideReviewParams
    ): Single<UserGetRideReviewResult>
}
