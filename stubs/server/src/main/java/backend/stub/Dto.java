// Stand-in for the app's backend: turns the in-memory records into the reply models the app's Moshi
// adapters read (every non-null field present; optional ones left out when there is no value).
package backend.stub;

import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.List;

final class Dto {
    private Dto() {
    }

    static ObjectNode user(Model.User u) {
        return Json.obj("id", u.id, "email", u.email, "name", u.name, "phoneNumber", "+" + u.phoneNumber,
                "createdAt", u.createdAt);
    }

    static ObjectNode userStatus(State s, Model.User u) {
        boolean hasMethod = u.paymentMethods.stream().anyMatch(m -> !m.deleted && "ACTIVE".equals(m.status));
        return Json.obj("isPhoneNumberVerified", u.phoneVerified, "hasPaymentMethod", hasMethod,
                "hasFailedPayment", !s.failedPayments(u).isEmpty(),
                "hasQuataTix", u.acceptedTermsVersion < Catalog.TERMS_VERSION);
    }

    static ObjectNode preferences(Model.User u) {
        boolean[] p = u.preferences;
        return Json.obj("isMarketingNotificationEnabled", p[0], "isMarketingEmailEnabled", p[1],
                "isMarketingSmsEnabled", p[2], "isInformativeNotificationEnabled", p[3],
                "isInformativeEmailEnabled", p[4], "isInformativeSmsEnabled", p[5]);
    }

    static ObjectNode loc(Model.Loc l) {
        if (l == null) return null;
        ObjectNode detail = l.siDo == null && l.siGunGu == null ? null
                : Json.obj("siDo", Json.value(l.siDo), "siGunGu", Json.value(l.siGunGu));
        return Json.obj("lng", l.lng, "lat", l.lat, "name", l.name, "address", l.address, "addressDetail", detail);
    }

    static List<ObjectNode> locs(List<Model.Loc> list) {
        List<ObjectNode> out = new ArrayList<>();
        for (Model.Loc l : list) out.add(loc(l));
        return out;
    }

    static ObjectNode card(Model.PaymentMethod m) {
        return Json.obj("type", m.ownerType, "publisher", m.publisher, "partialNumber", m.lastDigits,
                "partialNumberType", "SUFFIX");
    }

    static ObjectNode paymentMethod(Model.PaymentMethod m) {
        if (m == null) return null;
        return Json.obj("id", m.id, "status", m.status, "type", "CARD", "createdAt", m.createdAt, "card", card(m));
    }

    static ObjectNode ridePaymentMethod(Model.PaymentMethod m) {
        if (m == null) return null;
        return Json.obj("id", m.id, "type", "CARD", "createdAt", m.createdAt, "card", card(m));
    }

    static ObjectNode paymentProfile(Model.User u, Model.PaymentProfile p) {
        if (p == null) return null;
        Model.PaymentMethod m = null;
        for (Model.PaymentMethod pm : u.paymentMethods) if (pm.id.equals(p.paymentMethodId) && !pm.deleted) m = pm;
        return Json.obj("id", p.id, "name", p.name, "email", p.email, "type", p.type, "status", p.status,
                "paymentMethod", paymentMethod(m), "isPaymentMethodFixed", p.fixedMethod,
                "needsVerification", p.needsVerification);
    }

    static ObjectNode ridePaymentProfile(Model.PaymentProfile p) {
        if (p == null) return null;
        return Json.obj("id", p.id, "name", p.name, "email", p.email, "type", p.type);
    }

    static ObjectNode coupon(State s, Model.Coupon c) {
        if (c == null) return null;
        long now = s.now();
        boolean active = c.remainingUseCount > 0 && now >= c.validAfter && now < c.expiresAt;
        // The app shows the benefit amounts: won for an amount coupon, the rate for a rate coupon (whose won cap
        // stays with the coupon for the fare).
        boolean rate = "DISCOUNT_RATE".equals(c.benefitType);
        return Json.obj("id", c.id, "name", c.name, "validAfter", Json.value(c.validAfter),
                "expiresAt", Json.value(c.expiresAt), "couponCode", c.code, "isActive", active,
                "availableTypes", c.availableTypes, "conditionText", Json.value(c.conditionText),
                "benefitType", c.benefitType, "minBenefitAmount", c.benefitAmount, "maxBenefitAmount", rate ? c.benefitAmount : c.maxBenefitAmount,
                "benefitAmount", c.benefitAmount, "remainingUseCount", Json.value(c.remainingUseCount),
                "totalUseCount", Json.value(c.totalUseCount), "isTadaPassCoupon", Json.value(false));
    }

    static ObjectNode favorite(Model.Favorite f) {
        return Json.obj("id", f.id, "type", f.type, "name", f.name, "location", loc(f.location));
    }

    static ObjectNode userVehicle(Model.Vehicle v) {
        if (v == null) return null;
        return Json.obj("id", v.id, "manufacturer", v.manufacturer, "model", v.model, "gearType", v.gearType,
                "licensePlate", v.licensePlate, "seats", v.seats);
    }

    static ObjectNode payment(State s, Model.Payment p) {
        Model.User u = s.users.get(p.userId);
        Model.PaymentMethod m = null;
        for (Model.PaymentMethod pm : u.paymentMethods) if (pm.id.equals(p.paymentMethodId)) m = pm;
        Model.PaymentProfile prof = null;
        for (Model.PaymentProfile pp : u.paymentProfiles) if (pp.id.equals(p.paymentProfileId)) prof = pp;
        return Json.obj("id", p.id, "amount", p.amount, "status", p.status, "createdAt", p.createdAt,
                "description", p.description, "paymentMethod", paymentMethod(m),
                "paymentProfile", paymentProfile(u, prof));
    }

    static ObjectNode estimation(Model.Estimation e, int cost, Integer originalCost) {
        int min = (int) (Math.floor(cost * 0.9 / 100) * 100);
        int max = (int) (Math.ceil(cost * 1.1 / 100) * 100);
        ObjectNode n = Json.obj("minCost", min, "maxCost", max, "estimatedCost", Json.value(cost),
                "distanceMeters", e.distanceMeters, "durationSeconds", e.durationSeconds);
        if (originalCost != null) {
            Json.put(n, "originalMinCost", Json.value((int) (Math.floor(originalCost * 0.9 / 100) * 100)));
            Json.put(n, "originalMaxCost", Json.value((int) (Math.ceil(originalCost * 1.1 / 100) * 100)));
            Json.put(n, "originalEstimatedCost", Json.value(originalCost));
        }
        return n;
    }

    static List<ObjectNode> feePolicies(Catalog.RideType t, int grace) {
        List<ObjectNode> out = new ArrayList<>();
        out.add(Json.obj("cancellationFeeType", Json.obj("value", "CANCELLATION_FEE"),
                "cancellationPenaltyDurationSeconds", Rides.FREE_CANCEL_SECONDS, "cancellationFeeKrw", t.cancellationFee,
                "cancellationFeeDescription", Json.value("배차 후 " + Rides.FREE_CANCEL_SECONDS + "초가 지나 취소하면 취소 수수료가 부과됩니다."),
                "cancellationFeeCondition", Json.value("배차 " + Rides.FREE_CANCEL_SECONDS + "초 후 취소")));
        out.add(Json.obj("cancellationFeeType", Json.obj("value", "NO_SHOW_CANCELLATION_FEE"),
                "cancellationPenaltyDurationSeconds", grace, "cancellationFeeKrw", t.noShowFee,
                "cancellationFeeDescription", Json.value("차량 도착 후 " + grace / 60 + "분이 지나 취소하면 노쇼 수수료가 부과됩니다."),
                "cancellationFeeCondition", Json.value("차량 도착 " + grace / 60 + "분 후 취소")));
        return out;
    }

    static ObjectNode receipt(Model.Ride r) {
        if (r.receiptLines == null) return null;
        List<ObjectNode> lines = new ArrayList<>();
        for (Object[] l : r.receiptLines) lines.add(Json.obj("category", l[0], "name", l[1], "amountKRW", l[2]));
        return Json.obj("totalPriceKRW", r.totalPrice, "lineItem", lines);
    }

    static ObjectNode ride(State s, Model.Ride r) {
        Model.User u = s.users.get(r.userId);
        Catalog.RideType t = Catalog.rideType(r.type);
        ObjectNode n = Json.obj("id", r.id, "type", r.type,
                "typeDescription", Json.obj("value", t.value, "name", t.name),
                "status", r.status, "version", r.version, "sequenceNumber", r.sequenceNumber,
                "origin", loc(r.origin), "pickup", loc(r.pickup), "destination", loc(r.destination),
                "dropoff", loc(r.dropoff));
        if (r.cancellationCause != null) Json.put(n, "cancellationCause", Json.obj("value", r.cancellationCause));
        Model.FleetCar car = r.car;
        boolean driving = car != null && ("ACCEPTED".equals(r.status) || "ARRIVED".equals(r.status) || "PICKED_UP".equals(r.status));
        if (driving) Json.put(n, "location", vehicleLocation(car));
        Json.put(n, "cancellationReason", Json.value(r.cancellationReason));
        if (r.cancellationFeeType != null) Json.put(n, "cancellationFeeType", Json.obj("value", r.cancellationFeeType));
        Json.put(n, "cancellationFeePolicies", feePolicies(t, u.noShowGraceSeconds));
        if (r.cancellationReasonType != null) {
            Json.put(n, "cancellationReasonType", Json.obj("user", r.cancellationReasonType));
        }
        Json.put(n, "rider", user(u));
        if (car != null) {
            Json.put(n, "driver", Json.obj("id", car.driverId, "email", car.driverId + "@drivers.invalid",
                    "name", car.driverName, "phoneNumber", car.driverPhone,
                    "profileUrl", s.baseUrl + "drivers/" + car.driverId + ".png", "createdAt", 0L,
                    "rating", Json.value(car.rating)));
            if (!t.synovia) {
                Json.put(n, "vehicle", Json.obj("id", car.id, "model", car.model, "licensePlate", car.licensePlate,
                        "iconColor", car.iconColor));
            }
        }
        Json.put(n, "riderAssistRegistrationTypes", List.of());
        Model.Vehicle own = null;
        for (Model.Vehicle v : u.vehicles) if (v.id.equals(r.userVehicleId)) own = v;
        Json.put(n, "userVehicle", userVehicle(own));
        Json.put(n, "waypoints", locs(r.waypoints));
        if (driving && "ACCEPTED".equals(r.status)) {
            Json.put(n, "originEta", Json.obj("timestamp", s.now() + 1000L * Rides.etaSeconds(car, r.origin)));
        }
        if (driving && "PICKED_UP".equals(r.status)) {
            Json.put(n, "destinationEta", Json.obj("timestamp", s.now() + 1000L * Rides.etaSeconds(car, r.destination)));
        }
        Json.put(n, "acceptedAt", Json.value(r.acceptedAt));
        Json.put(n, "arrivedAt", Json.value(r.arrivedAt));
        Json.put(n, "pickedUpAt", Json.value(r.pickedUpAt));
        Json.put(n, "droppedOffAt", Json.value(r.droppedOffAt));
        Json.put(n, "cancelledAt", Json.value(r.cancelledAt));
        Model.Estimation e = r.estimation;
        Json.put(n, "estimation", estimation(e, Rides.discounted(s, u, r.couponId, r.type, e.cost), e.cost));
        if (r.droppedOffAt != null) {
            int meters = (int) Math.round(r.drivenMeters);
            Json.put(n, "route", Json.obj("durationSeconds", (int) ((r.droppedOffAt - r.pickedUpAt) / 1000),
                    "distanceMeters", meters));
        } else {
            Json.put(n, "route", Json.obj("durationSeconds", e.durationSeconds, "distanceMeters", e.distanceMeters));
        }
        Model.PaymentMethod method = null;
        for (Model.PaymentMethod m : u.paymentMethods) if (m.id.equals(r.paymentMethodId)) method = m;
        Json.put(n, "paymentMethod", ridePaymentMethod(method));
        Json.put(n, "receipt", receipt(r));
        Model.Coupon coupon = null;
        for (Model.Coupon c : u.coupons) if (c.id.equals(r.couponId)) coupon = c;
        Json.put(n, "coupon", coupon(s, coupon));
        Json.put(n, "totalPriceKRW", Json.value(r.totalPrice));
        Model.PaymentProfile profile = null;
        for (Model.PaymentProfile p : u.paymentProfiles) if (p.id.equals(r.paymentProfileId)) profile = p;
        Json.put(n, "paymentProfile", ridePaymentProfile(profile));
        Json.put(n, "bizReason", Json.value(r.bizReason));
        Json.put(n, "scheduledPickUpAt", Json.value(r.scheduledPickUpAt));
        Json.put(n, "isSynovia", Json.value(t.synovia));
        Json.put(n, "userRequestTags", r.requestTags);
        if (r.droppedOffAt != null) Json.put(n, "riderReviewExpiresAt", Json.value(r.droppedOffAt + 7L * 24 * 3600 * 1000));
        Json.put(n, "stopovers", List.of());
        return n;
    }

    static ObjectNode vehicleLocation(Model.FleetCar car) {
        return Json.obj("lng", car.lng, "lat", car.lat, "bearing", car.bearing, "speedMeterPerSecond", car.speed);
    }

    static ObjectNode compactRide(State s, Model.Ride r) {
        Model.User u = s.users.get(r.userId);
        Catalog.RideType t = Catalog.rideType(r.type);
        Model.Coupon coupon = null;
        for (Model.Coupon c : u.coupons) if (c.id.equals(r.couponId)) coupon = c;
        Model.PaymentProfile profile = null;
        for (Model.PaymentProfile p : u.paymentProfiles) if (p.id.equals(r.paymentProfileId)) profile = p;
        return Json.obj("id", r.id, "type", r.type, "typeDescription", Json.obj("value", t.value, "name", t.name),
                "status", r.status, "origin", loc(r.origin), "pickup", loc(r.pickup),
                "destination", loc(r.destination), "dropoff", loc(r.dropoff),
                "cancellationCause", r.cancellationCause == null ? null : Json.obj("value", r.cancellationCause),
                "cancellationReasonType", r.cancellationReasonType == null ? null : Json.obj("user", r.cancellationReasonType),
                "cancellationFeeType", r.cancellationFeeType == null ? null : Json.obj("value", r.cancellationFeeType),
                "cancellationFeePolicies", feePolicies(t, u.noShowGraceSeconds),
                "acceptedAt", Json.value(r.acceptedAt), "arrivedAt", Json.value(r.arrivedAt),
                "pickedUpAt", Json.value(r.pickedUpAt), "droppedOffAt", Json.value(r.droppedOffAt),
                "cancelledAt", Json.value(r.cancelledAt), "scheduledPickUpAt", Json.value(r.scheduledPickUpAt),
                "waypoints", locs(r.waypoints), "coupon", coupon(s, coupon),
                "totalPriceKRW", Json.value(r.totalPrice), "hasReceipt", r.receiptLines != null,
                "bizProfileName", profile != null && "BUSINESS".equals(profile.type) ? Json.value(profile.name) : null,
                "isSynovia", Json.value(t.synovia));
    }

    /** The trip view of a finished ride (the web trip-review screen reads trips). */
    static ObjectNode trip(State s, Model.Ride r) {
        Model.User u = s.users.get(r.userId);
        Catalog.RideType t = Catalog.rideType(r.type);
        String status = "CONFIRMED".equals(r.status) ? "PENDING" : r.status;
        List<ObjectNode> lines = new ArrayList<>();
        if (r.receiptLines != null) for (Object[] l : r.receiptLines) lines.add(Json.obj("name", l[1], "amountKRW", l[2]));
        Model.FleetCar car = r.car;
        ObjectNode n = Json.obj("id", r.id, "typeDescription", Json.obj("value", "UNSPECIFIED", "name", t.name),
                "tripRideStatus", status, "version", r.version, "sequenceNumber", r.sequenceNumber,
                "detailItems", List.of(Json.obj("key", "차량 유형", "value", t.name)),
                "origin", loc(r.origin), "pickup", loc(r.pickup), "destination", loc(r.destination),
                "dropoff", loc(r.dropoff), "rider", user(u),
                "acceptedAt", Json.value(r.acceptedAt), "arrivedAt", Json.value(r.arrivedAt),
                "pickedUpAt", Json.value(r.pickedUpAt), "droppedOffAt", Json.value(r.droppedOffAt),
                "route", r.droppedOffAt == null ? null : Json.obj("durationSeconds", (int) ((r.droppedOffAt - r.pickedUpAt) / 1000),
                        "distanceMeters", (int) Math.round(r.drivenMeters)),
                "receipt", r.receiptLines == null ? null : Json.obj("lineItems", lines, "totalPriceKRW", Json.value(r.totalPrice)),
                "receiptPrefilledEntries", List.of());
        if ("RIDER_CANCELLED".equals(r.cancellationCause)) Json.put(n, "cancellationCause", Json.obj("value", "RIDER_CANCELLED"));
        if (car != null) {
            Json.put(n, "driver", Json.obj("id", car.driverId, "email", car.driverId + "@drivers.invalid",
                    "name", car.driverName, "phoneNumber", car.driverPhone,
                    "profileUrl", s.baseUrl + "drivers/" + car.driverId + ".png", "createdAt", 0L));
        }
        return n;
    }
}
