/*
 * Describes one trip as received in JSON: its identity and version counters, ride status,
 * locations, participants, milestone timestamps, route, receipt and payment data. Moshi generates
 * the adapter from the annotation. A nested enum supplies the ride status, and a nested item class
 * holds the key-value details.
 */
package kr.co.talvatix.tada.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripDTO(
        val id: String,
        val typeDescription: TripTypeDescription?,
        val tripRideStatus: TripRideStatus?,
        val version: Long,
        val sequenceNumber: Long,
        val detailItems: List<DetailItem>,

        val comment: StringValue?,
        val waypoint: StringValue?,
        val origin: AddressedLocation?,
        val originDetails: StringValue?,
        val pickup: AddressedLocation?,
        val destination: AddressedLocation?,
        val destinationDetails: StringValue?,
        val dropoff: AddressedLocation?,

        val cancellationCause: TripCancellationCause?,
        val rider: UserDTO?,
        val driver: DriverDTO?,
        val riderRealPhoneNumber: StringValue?,

        val acceptedAt: Timestamp?,
        val arrivedAt: Timestamp?,
        val pickUpScheduledAt: Timestamp?,
        val pickedUpAt: Timestamp?,
        val droppedOffAt: Timestamp?,
        val approachingDestinationSince: Timestamp?,
        val leavingOriginSince: Timestamp?,
        val route: TripRoute?,
        val receipt: TripReceipt?,
        val receiptPrefilledEntries: List<TripReceiptPrefilledEntry>,
        val paymentMethod: PaymentMethodDTO?,
        val paymentProfile: PaymentProfileDTO?,
        val km: Int32Value?,
        val cancelDescription: StringValue?
) {
  /**
   * Lifecycle states of a ride, matched in JSON by these exact constant names.
   */
  enum class TripRideStatus {
    UNSPECIFIED,
    PENDING,
    ACCEPTED,
    ARRIVED,
    PICKED_UP,
    DROPPED_OFF,
    CANCELED
  }

  /**
   * One key and value pair, both required strings, listed in detailItems.
   */
  @JsonClass(generateAdapter = true)
  data class DetailItem(
          val key: String,
          val value: String
  )
}
