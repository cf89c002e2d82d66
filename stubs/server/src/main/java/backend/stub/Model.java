// Stand-in for the app's backend: the in-memory records it keeps (users, sessions, rides, payments ...).
package backend.stub;

import com.fasterxml.jackson.databind.JsonNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {
    private Model() {
    }

    /** A point with its name and address (AddressedLocation on the wire); name/address may be blank. */
    static final class Loc {
        final double lat;
        final double lng;
        final String name;
        final String address;
        final String siDo;
        final String siGunGu;

        Loc(double lat, double lng, String name, String address, String siDo, String siGunGu) {
            this.lat = lat;
            this.lng = lng;
            this.name = name == null ? "" : name;
            this.address = address == null ? "" : address;
            this.siDo = siDo;
            this.siGunGu = siGunGu;
        }

        Loc(double lat, double lng) {
            this(lat, lng, "", "", null, null);
        }

        static Loc fromJson(JsonNode n) {
            if (n == null || n.isNull() || !n.has("lat") || !n.has("lng")) return null;
            String siDo = null, siGunGu = null;
            JsonNode d = n.get("addressDetail");
            if (d != null && d.isObject()) {
                siDo = Call.wrapped(d.get("siDo"));
                siGunGu = Call.wrapped(d.get("siGunGu"));
            }
            return new Loc(n.get("lat").asDouble(), n.get("lng").asDouble(),
                    n.hasNonNull("name") ? n.get("name").asText() : "",
                    n.hasNonNull("address") ? n.get("address").asText() : "", siDo, siGunGu);
        }
    }

    static final class User {
        String id;
        String name;
        String email;
        String phoneNumber;
        String password;
        long createdAt;
        long lastActiveAt;
        boolean active = true;
        String activationToken;
        boolean phoneVerified = true;
        int acceptedTermsVersion;
        List<String> acceptedTermsIds = new ArrayList<>();
        boolean marketingAgreed;
        String pushToken;
        String gaid;
        boolean[] preferences = {false, false, false, true, true, true};
        long seenNoticeVersion;
        boolean welcomeCouponShown;
        boolean couponNewBadge;
        /** A late rider keeps the arrived car waiting (does not get in). */
        boolean late;
        /** The no-show grace time of the rider's rides. */
        int noShowGraceSeconds = Rides.NO_SHOW_GRACE_SECONDS;
        final List<PaymentMethod> paymentMethods = new ArrayList<>();
        final List<PaymentProfile> paymentProfiles = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Favorite> favorites = new ArrayList<>();
        final List<Vehicle> vehicles = new ArrayList<>();
        final List<Billing> billings = new ArrayList<>();
        String termsPopupType = "HEAVY";
    }

    /** A subscription billing: the product, the card charged, the month it pays for and its place in the product's billings. */
    static final class Billing {
        String id;
        String product;
        String paymentMethodId;
        String status;
        int amount;
        int count;
        long chargedAt;
        long expiresAt;
    }

    static final class Verification {
        String token;
        String phoneNumber;
        String code;
        long expiry;
        int failures;
    }

    static final class VerifiedPhone {
        String token;
        String phoneNumber;
        long expiry;
    }

    static final class PaymentMethod {
        String id;
        String status = "ACTIVE";
        long createdAt;
        String ownerType;
        String publisher;
        String lastDigits;
        int expiryYear;
        int expiryMonth;
        boolean deleted;
    }

    static final class PaymentProfile {
        String id;
        String name;
        String email;
        String type;
        String status;
        String paymentMethodId;
        boolean fixedMethod;
        boolean needsVerification;
        String companyId;
        String activationStatusToken;
        String verificationToken;
    }

    static final class Coupon {
        String id;
        String code;
        String name;
        String benefitType;
        int benefitAmount;
        int minBenefitAmount;
        int maxBenefitAmount;
        int totalUseCount;
        int remainingUseCount;
        long validAfter;
        long expiresAt;
        List<String> availableTypes = new ArrayList<>();
        String conditionText;
    }

    static final class Favorite {
        String id;
        String type;
        String name;
        Loc location;
    }

    static final class Vehicle {
        String id;
        String manufacturer;
        String model;
        String gearType;
        String licensePlate;
        int seats;
    }

    /** A driver with a car of the simulated fleet. */
    static final class FleetCar {
        String id;
        String rideType;
        String driverId;
        String driverName;
        String driverPhone;
        String model;
        String licensePlate;
        String iconColor;
        double lat;
        double lng;
        double bearing;
        double speed;
        String busyWithRide;
        double rating;
    }

    static final class Estimation {
        String token;
        String uuid;
        String userId;
        String rideType;
        Loc origin;
        Loc destination;
        List<Loc> waypoints;
        int distanceMeters;
        int durationSeconds;
        int cost;
        String couponId;
        long expiresAt;
        boolean synovia;
    }

    static final class Ride {
        String id;
        String userId;
        String type;
        String status;
        long version;
        long sequenceNumber;
        long createdAt;
        Loc origin;
        Loc destination;
        Loc pickup;
        Loc dropoff;
        List<Loc> waypoints = new ArrayList<>();
        Estimation estimation;
        String paymentMethodId;
        String paymentProfileId;
        String couponId;
        String bizReason;
        String userVehicleId;
        List<String> requestTags = new ArrayList<>();
        Long scheduledPickUpAt;
        FleetCar car;
        /** Remaining points the car drives through (to the origin, then through the waypoints to the destination). */
        List<Loc> path = new ArrayList<>();
        double drivenMeters;
        double legStep;
        int dispatchAttempts;
        Long acceptedAt;
        Long arrivedAt;
        Long pickedUpAt;
        Long droppedOffAt;
        Long cancelledAt;
        String cancellationCause;
        String cancellationFeeType;
        int cancellationFeeKrw;
        String cancellationReason;
        String cancellationReasonType;
        String cancelToken;
        String cancelTokenStatus;
        int cancelTokenFee;
        String cancelTokenFeeType;
        List<Object[]> receiptLines;
        Integer totalPrice;
        String paymentId;
        Review review;
        final List<Payment> extraPayments = new ArrayList<>();
        String safetyLinkToken;
    }

    static final class Review {
        String id;
        int rating;
        String reason;
        List<String> tags = new ArrayList<>();
        long createdAt;
    }

    static final class Payment {
        String id;
        String userId;
        String rideId;
        int amount;
        String status;
        long createdAt;
        String description;
        String paymentMethodId;
        String paymentProfileId;
        String kind = "DEFAULT";
        String pgErrorMessage;
    }

    static final class AcceptToken {
        String token;
        long expiresAt;
        int termsVersion;
    }

    static final class AlternativeSuggestion {
        String token;
        String userId;
        String fromRideId;
        String rideType;
        Estimation estimation;
    }

    static <K, V> Map<K, V> map() {
        return new LinkedHashMap<>();
    }
}
