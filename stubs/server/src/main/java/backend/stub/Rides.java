// Stand-in for the app's backend: estimates, ride requests and their course (dispatch, driving, drop-off,
// fares), cancellation with its fee, reviews and tips, ride history, receipts and trips.
package backend.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

final class Rides {
    private Rides() {
    }

    static final Set<String> ACTIVE = Set.of("CONFIRMED", "PENDING", "ACCEPTED", "ARRIVED", "PICKED_UP");
    static final int FREE_CANCEL_SECONDS = 60;
    /** How long the driver waits at the pickup: a cancel after that costs the no-show fee. */
    static final int NO_SHOW_GRACE_SECONDS = 300;
    static final long ESTIMATION_TTL_MS = 10 * 60 * 1000;
    static final double DISPATCH_RADIUS = 5000;
    static final int DISPATCH_ATTEMPTS = 6;
    /** Trips longer than this are turned down by all but PREMIUM drivers; such a request times out after fewer attempts. */
    static final double LONG_TRIP_METERS = 40_000;
    static final int DECLINED_DISPATCH_ATTEMPTS = 2;
    static final long MIN_SCHEDULE_AHEAD_MS = 30 * 60 * 1000;
    static final List<Integer> TIP_AMOUNTS = List.of(1000, 2000, 3000, 5000);

    static void register(Backend b) {
        State s = b.state;

        b.on("ListRideEstimations", c -> {
            Model.User u = c.user();
            Model.Loc origin = c.requiredLoc("origin");
            Model.Loc destination = c.loc("destination");
            List<Model.Loc> waypoints = c.locs("waypoints");
            boolean synovia = Boolean.TRUE.equals(c.boolValue("isSynovia"));
            List<String> types = c.strings("rideTypes");
            if (types.isEmpty()) {
                for (Catalog.RideType t : Catalog.RIDE_TYPES.values()) if (t.synovia == synovia) types.add(t.value);
            }
            List<String> timings = c.strings("rideRequestTypes");
            if (timings.isEmpty()) timings = List.of("NOW");
            Long scheduledAt = c.timestamp("scheduledPickUpAt");
            String couponId = c.sv("couponId");
            var issue = Places.availabilityIssue(origin, destination, waypoints);
            List<ObjectNode> out = new ArrayList<>();
            // Grouped by timing (the app heads each group), ride types in order within each.
            for (String timing : timings) {
                for (String type : types) {
                    Catalog.RideType t = Catalog.rideType(type);
                    Model.Estimation e = estimate(s, u, t, origin, destination, waypoints, couponId);
                    int cost = discounted(s, u, couponId, type, e.cost);
                    int eta = nearestEtaSeconds(s, origin, type);
                    boolean carsNear = eta >= 0;
                    ObjectNode availability;
                    if (issue != null) {
                        availability = Json.obj("isAvailable", false, "issue", Places.issue(issue));
                    } else if (!carsNear && "NOW".equals(timing)) {
                        availability = Json.obj("isAvailable", false, "issue", Json.obj("type", "UNSPECIFIED",
                                "message", "주변에 이용 가능한 " + t.name + " 차량이 없습니다.", "title", "배차 가능한 차량 없음"));
                    } else {
                        availability = Json.obj("isAvailable", true);
                    }
                    String headline = "SCHEDULE".equals(timing) ? "원하는 시간에 예약하세요"
                            : carsNear ? "약 " + Math.max(1, eta / 60) + "분 후 도착" : "주변에 차량 없음";
                    ObjectNode n = Json.obj("rideType", Json.obj("value", t.value, "name", t.name, "seats", t.seats),
                            "estimation", Dto.estimation(e, cost, cost != e.cost ? e.cost : null),
                            "estimationToken", Json.value(e.token), "estimationUuid", Json.value(e.uuid),
                            "isCouponApplied", cost != e.cost, "rideAvailability", availability,
                            "rideRequestType", timing, "isSynovia", Json.value(t.synovia),
                            "headline", headline, "shouldHeadlineHighlighted", carsNear && eta <= 300);
                    if ("SCHEDULE".equals(timing)) {
                        long start = s.now() + MIN_SCHEDULE_AHEAD_MS;
                        Json.put(n, "scheduleAvailableRange", Json.obj("startAt", Json.value(start),
                                "endAt", Json.value(start + 7L * 24 * 3600 * 1000), "stepMinute", 10,
                                "description", "30분 후부터 7일 이내로 예약할 수 있습니다."));
                        if (scheduledAt != null) {
                            Json.put(n, "scheduledRideInfo", Json.obj("body", List.of("예약 시간 15분 전부터 배차를 시작합니다.")));
                        }
                    }
                    out.add(n);
                }
            }
            return Json.obj("rideEstimations", out, "selectedIndex", out.isEmpty() ? null : Json.value(0));
        });

        b.on("GetRideCatalogue", c -> {
            c.user();
            Catalog.RideType t = Catalog.rideType(c.str("rideType"));
            List<ObjectNode> lines = List.of(
                    Json.obj("title", "기본요금", "content", won(t.baseFare)),
                    Json.obj("title", "거리요금", "content", won(t.perKm) + " / km"),
                    Json.obj("title", "시간요금", "content", won(t.perMinute) + " / 분"),
                    Json.obj("title", "취소 수수료", "content", won(t.cancellationFee),
                            "detail", Json.value("배차 " + FREE_CANCEL_SECONDS + "초 후 취소 시, 차량 도착 " + NO_SHOW_GRACE_SECONDS / 60 + "분 후 취소 시 " + won(t.noShowFee))));
            return Json.obj("rideType", t.value, "name", t.name, "description", t.description, "lines", lines);
        });

        b.on("RequestRide", c -> {
            Model.User u = c.user();
            Model.Estimation e = s.estimations.get(c.str("estimationToken"));
            if (e == null || !e.userId.equals(u.id) || !e.rideType.equals(c.str("rideType"))) {
                throw new ApiError(400, "INVALID_ESTIMATION_TOKEN", "요금 정보가 올바르지 않습니다. 다시 시도해 주세요.");
            }
            if (s.now() > e.expiresAt) throw new ApiError(400, "REESTIMATION_NEEDED", "요금이 변경되었을 수 있습니다. 다시 확인해 주세요.");
            Model.Loc origin = c.loc("origin") != null ? c.loc("origin") : e.origin;
            Model.Loc destination = c.loc("destination") != null ? c.loc("destination") : e.destination;
            if (Geo.distance(origin, e.origin) > 200 || destination == null
                    || (e.destination != null && Geo.distance(destination, e.destination) > 200)) {
                throw new ApiError(400, "REESTIMATION_NEEDED", "경로가 변경되었습니다. 요금을 다시 확인해 주세요.");
            }
            Long scheduledAt = c.timestamp("scheduledPickUpAt");
            if (scheduledAt == null && s.activeRide(u) != null) throw new ApiError(400, "RIDE_ON_GOING", "이미 이용 중인 호출이 있습니다.");
            return Json.obj("ride", Dto.ride(s, createRide(s, u, e, origin, destination, c.locs("waypoints"), c.sv("paymentMethodId"),
                    c.sv("paymentProfileId"), c.sv("couponId"), c.sv("bizReason"), c.sv("userVehicleId"),
                    c.strings("userRequestTags"), scheduledAt)));
        });

        b.on("GetRide", c -> {
            Model.Ride r = s.ride(c.user(), c.str("rideId"));
            boolean call = r.car != null && ACTIVE.contains(r.status);
            return Json.obj("ride", Dto.ride(s, r), "showCallDriverButton", Json.value(call));
        });

        b.on("GetActiveTripCount", c -> {
            Model.User u = c.user();
            int n = 0;
            for (Model.Ride r : s.rides.values()) if (r.userId.equals(u.id) && ACTIVE.contains(r.status)) n++;
            return Json.obj("activeTripCount", n, "label", n == 0 ? null : Json.value("이용 중 " + n + "건"));
        });

        b.on("PrepareCancelRide", c -> {
            Model.Ride r = s.ride(c.user(), c.str("rideId"));
            if (!ACTIVE.contains(r.status) || "PICKED_UP".equals(r.status)) {
                throw ApiError.badRequest("취소할 수 없는 상태입니다.");
            }
            Catalog.RideType t = Catalog.rideType(r.type);
            r.cancelToken = s.newToken();
            r.cancelTokenStatus = r.status;
            if ("ARRIVED".equals(r.status) && s.now() - r.arrivedAt > c.user().noShowGraceSeconds * 1000L) {
                r.cancelTokenFeeType = "NO_SHOW_CANCELLATION_FEE";
                r.cancelTokenFee = t.noShowFee;
            } else if (r.acceptedAt != null && s.now() - r.acceptedAt > FREE_CANCEL_SECONDS * 1000L) {
                r.cancelTokenFeeType = "CANCELLATION_FEE";
                r.cancelTokenFee = t.cancellationFee;
            } else {
                r.cancelTokenFeeType = "NO_CANCELLATION_FEE";
                r.cancelTokenFee = 0;
            }
            String body = r.cancelTokenFee > 0 ? "지금 취소하면 취소 수수료 " + won(r.cancelTokenFee) + "이 부과됩니다."
                    : "지금 취소하면 수수료가 없습니다.";
            return Json.obj("cancelRideToken", r.cancelToken, "popupTitle", "호출을 취소할까요?", "popupBody", body,
                    "popupActionButton", "호출 취소");
        });

        b.on("CancelRide", c -> {
            Model.User u = c.user();
            Model.Ride r = s.ride(u, c.str("rideId"));
            if (!ACTIVE.contains(r.status) || "PICKED_UP".equals(r.status)) {
                throw ApiError.badRequest("이미 종료되었거나 취소할 수 없는 호출입니다.");
            }
            String token = c.sv("cancelRideToken");
            int fee;
            String feeType;
            if (token != null && token.equals(r.cancelToken) && r.status.equals(r.cancelTokenStatus)) {
                fee = r.cancelTokenFee;
                feeType = r.cancelTokenFeeType;
            } else if ("PENDING".equals(r.status) || "CONFIRMED".equals(r.status)) {
                fee = 0;
                feeType = "NO_CANCELLATION_FEE";
            } else {
                throw new ApiError(400, "CONFIRM_REQUIRED", "호출 상태가 변경되었습니다. 취소 수수료를 다시 확인해 주세요.");
            }
            cancel(s, r, "RIDER_CANCELLED", feeType, fee);
            return Json.obj("ride", Dto.ride(s, r),
                    "popupTitle", fee > 0 ? Json.value("호출이 취소되었습니다") : null,
                    "popupBody", fee > 0 ? Json.value("취소 수수료 " + won(fee) + "이 결제되었습니다.") : null);
        });

        b.on("UpdateRideCancellationReason", c -> {
            Model.Ride r = s.ride(c.user(), c.str("rideId"));
            if (!"CANCELED".equals(r.status)) throw ApiError.badRequest("취소된 호출이 아닙니다.");
            r.cancellationReason = c.str("reason");
            r.cancellationReasonType = c.optStr("reasonType") == null ? "CUSTOM" : c.optStr("reasonType");
            s.rideChanged(r);
            return Json.obj("ride", Dto.ride(s, r));
        });

        b.on("ListAlternativeRideTypes", c -> {
            Model.Ride r = s.ride(c.user(), c.str("rideId"));
            List<ObjectNode> out = new ArrayList<>();
            for (String type : alternatives(s, r)) out.add(Json.obj("type", type));
            return Json.obj("alternativeTypes", out);
        });

        b.on("RequestAlternativeRide", c -> {
            Model.User u = c.user();
            Model.AlternativeSuggestion a = s.suggestions.remove(c.str("alternativeRideSuggestionToken"));
            if (a == null || !a.userId.equals(u.id)) throw ApiError.notFound("alternative ride suggestion");
            Model.Ride from = s.rides.get(a.fromRideId);
            // The suggested ride takes the place of the one still being dispatched.
            if ("PENDING".equals(from.status)) cancel(s, from, "RIDER_CANCELLED", "NO_CANCELLATION_FEE", 0);
            return Json.obj("ride", Dto.ride(s, createRide(s, u, a.estimation, from.origin, from.destination, from.waypoints,
                    from.paymentMethodId, from.paymentProfileId, null, from.bizReason, from.userVehicleId, from.requestTags, null)));
        });

        b.on("GetRideCurrentFee", c -> {
            Model.User u = c.user();
            Model.Ride r = s.ride(u, c.str("rideId"));
            Catalog.RideType t = Catalog.rideType(r.type);
            int fee;
            if (r.totalPrice != null) {
                fee = r.totalPrice;
            } else if (r.pickedUpAt != null) {
                int meters = (int) Math.round(r.drivenMeters);
                fee = discounted(s, u, r.couponId, r.type, t.fare(meters, Geo.driveSeconds(meters)));
            } else {
                fee = discounted(s, u, r.couponId, r.type, t.baseFare);
            }
            return Json.obj("currentFeeKrw", fee, "nextUpdateInterval", (int) Math.max(1, Simulator.stepMillis / 1000));
        });

        b.on("GetRideDriverVirtualPhoneNumber", c -> {
            Model.Ride r = s.ride(c.user(), c.str("rideId"));
            if (r.car == null || !ACTIVE.contains(r.status)) throw ApiError.badRequest("기사님과 연결할 수 없는 상태입니다.");
            int h = Math.abs((r.id + r.car.driverId).hashCode());
            return Json.obj("driverVirtualPhoneNumber", String.format("0504-%04d-%04d", h % 10000, (h / 10000) % 10000));
        });

        b.on("GetSafetyMessageLink", c -> {
            Model.Ride r = s.ride(c.user(), c.str("rideId"));
            if (!ACTIVE.contains(r.status)) throw ApiError.badRequest("진행 중인 호출이 아닙니다.");
            if (r.safetyLinkToken == null) r.safetyLinkToken = s.newToken();
            String channel = c.optStr("shareChannel");
            return Json.obj("link", s.baseUrl + "share/ride/" + r.safetyLinkToken + (channel == null ? "" : "?channel=" + channel));
        });

        b.on("LogCallDriverButtonClick", c -> {
            Model.Ride r = s.ride(c.user(), c.str("rideId"));
            State.LOG.info("call-driver button clicked for " + r.id);
            return Json.obj();
        });

        b.on("ReviewRide", c -> {
            Model.User u = c.user();
            Model.Ride r = s.ride(u, c.str("rideId"));
            boolean firstReview = s.rides.values().stream().noneMatch(x -> x.userId.equals(u.id) && x.review != null);
            review(s, u, r, c.integer("rideRating", 0), c.strings("rideRatingTags"), c.sv("reason"), c.node("tip"),
                    "RIDE_ALREADY_REVIEWED");
            // Ratings come in half-star steps, twice the stars (4 stars = 8).
            boolean ask = firstReview && r.review.rating >= 8;
            return Json.obj("shouldAskAppSatisfaction", Json.value(ask));
        });
        b.on("ReviewTrip", c -> {
            Model.User u = c.user();
            Model.Ride r = s.ride(u, c.str("tripId"));
            review(s, u, r, c.integer("tripRating", 0), c.strings("tripRatingTags"), c.sv("reason"), c.node("tip"),
                    "TRIP_ALREADY_REVIEWED");
            return Json.obj();
        });

        b.on("GetRideReview", c -> {
            Model.Ride r = s.ride(c.user(), c.str("rideId"));
            if (r.review == null) throw new ApiError(400, "RIDE_REVIEW_DOES_NOT_EXIST", "평가 내역이 없습니다.");
            return Json.obj("review", Json.obj("id", r.review.id, "rating", r.review.rating,
                    "reason", Json.value(r.review.reason), "createdAt", r.review.createdAt));
        });

        b.on("GetRideTipPolicy", c -> Json.obj("tipPolicy", tipPolicy(s.ride(c.user(), c.str("rideId")))));
        b.on("GetTripTipPolicy", c -> Json.obj("tipPolicy", tipPolicy(s.ride(c.user(), c.str("tripId")))));
        b.on("GetTrip", c -> Json.obj("trip", Dto.trip(s, s.ride(c.user(), c.str("tripId")))));

        b.on("ListRideExtraPayments", c -> {
            Model.User u = c.user();
            Model.Ride r = s.ride(u, c.str("rideId"));
            List<ObjectNode> out = new ArrayList<>();
            for (Model.Payment p : r.extraPayments) {
                Model.PaymentMethod m = null;
                for (Model.PaymentMethod pm : u.paymentMethods) if (pm.id.equals(p.paymentMethodId)) m = pm;
                Model.PaymentProfile prof = null;
                for (Model.PaymentProfile pp : u.paymentProfiles) if (pp.id.equals(p.paymentProfileId)) prof = pp;
                out.add(Json.obj("receipt", Json.obj("totalPriceKRW", p.amount, "lineItem",
                                List.of(Json.obj("category", "UNSPECIFIED", "name", p.description, "amountKRW", p.amount))),
                        "paymentMethod", Dto.ridePaymentMethod(m), "paymentProfile", Dto.ridePaymentProfile(prof),
                        "type", p.kind));
            }
            return Json.obj("extraPayments", out);
        });

        b.on("SendRideReceipt", c -> {
            Model.User u = c.user();
            Model.Ride r = s.ride(u, c.str("rideId"));
            if (r.receiptLines == null) throw ApiError.badRequest("영수증이 없는 호출입니다.");
            State.LOG.info("receipt of " + r.id + " (" + won(r.totalPrice) + ") e-mailed to " + u.email);
            return Json.obj();
        });

        b.on("UpdateRideBizReason", c -> {
            Model.User u = c.user();
            Model.Ride r = s.ride(u, c.str("rideId"));
            Model.PaymentProfile p = r.paymentProfileId == null ? null : s.paymentProfile(u, r.paymentProfileId);
            if (p == null || !"BUSINESS".equals(p.type)) throw ApiError.badRequest("업무용 결제가 아닌 호출입니다.");
            r.bizReason = c.str("bizReason");
            s.rideChanged(r);
            return Json.obj("ride", Dto.ride(s, r));
        });

        b.on("UpdateCouponOfRide", c -> {
            Model.User u = c.user();
            Model.Ride r = s.ride(u, c.str("rideId"));
            if (!ACTIVE.contains(r.status)) throw ApiError.badRequest("쿠폰을 변경할 수 없는 호출입니다.");
            String couponId = c.sv("couponId");
            if (couponId != null) usableCoupon(s, u, couponId, r.type);
            r.couponId = couponId;
            s.rideChanged(r);
            return Json.obj("ride", Dto.ride(s, r));
        });

        b.on("UpdatePaymentProfileOfRide", c -> {
            Model.User u = c.user();
            Model.Ride r = s.ride(u, c.str("rideId"));
            if (!ACTIVE.contains(r.status)) throw ApiError.badRequest("결제 프로필을 변경할 수 없는 호출입니다.");
            Model.PaymentProfile p = s.paymentProfile(u, c.str("paymentProfileId"));
            if (p.needsVerification) throw new ApiError(400, "BUSINESS_PAYMENT_PROFILE_VERIFICATION_NEEDED", "업무용 프로필 인증이 필요합니다.");
            if (p.paymentMethodId == null) throw new ApiError(400, "PAYMENT_METHOD_REGISTER_REQUIRED", "결제수단을 등록해 주세요.");
            r.paymentProfileId = p.id;
            r.paymentMethodId = p.paymentMethodId;
            s.rideChanged(r);
            return Json.obj("ride", Dto.ride(s, r));
        });

        b.on("ListUserCompactRides", c -> {
            Model.User u = c.user();
            List<Model.Ride> mine = new ArrayList<>();
            for (Model.Ride r : s.rides.values()) if (r.userId.equals(u.id)) mine.add(r);
            mine.sort(Comparator.comparingLong((Model.Ride r) -> r.createdAt).reversed());
            int from = c.sv("nextToken") == null ? 0 : Integer.parseInt(c.sv("nextToken"));
            int limit = c.integer("limit", 20);
            int to = Math.min(mine.size(), from + Math.max(1, limit));
            List<ObjectNode> out = new ArrayList<>();
            for (Model.Ride r : mine.subList(Math.min(from, to), to)) out.add(Dto.compactRide(s, r));
            return Json.obj("rides", out, "nextToken", to < mine.size() ? Json.value(String.valueOf(to)) : null);
        });
    }

    static String won(int amount) {
        return String.format("%,d원", amount);
    }

    static Model.Estimation estimate(State s, Model.User u, Catalog.RideType t, Model.Loc origin, Model.Loc destination,
                                     List<Model.Loc> waypoints, String couponId) {
        List<Model.Loc> route = new ArrayList<>();
        route.add(origin);
        route.addAll(waypoints);
        if (destination != null) route.add(destination);
        Model.Estimation e = new Model.Estimation();
        e.token = s.newToken();
        e.uuid = java.util.UUID.randomUUID().toString();
        e.userId = u.id;
        e.rideType = t.value;
        e.origin = origin;
        e.destination = destination;
        e.waypoints = waypoints;
        e.distanceMeters = Geo.routeMeters(route);
        e.durationSeconds = Geo.driveSeconds(e.distanceMeters);
        e.cost = t.fare(e.distanceMeters, e.durationSeconds);
        e.couponId = couponId;
        e.expiresAt = s.now() + ESTIMATION_TTL_MS;
        e.synovia = t.synovia;
        s.estimations.put(e.token, e);
        return e;
    }

    /** The coupon, if it can be used for this ride type now; else an error. */
    static Model.Coupon usableCoupon(State s, Model.User u, String couponId, String type) {
        Model.Coupon c = s.coupon(u, couponId);
        long now = s.now();
        if (now >= c.expiresAt) throw new ApiError(400, "RIDE_COUPON_UNAVAILABLE", "만료된 쿠폰입니다.");
        if (c.remainingUseCount <= 0 || now < c.validAfter || (!c.availableTypes.isEmpty() && !c.availableTypes.contains(type))) {
            throw new ApiError(400, "RIDE_COUPON_UNAVAILABLE", "이 호출에 사용할 수 없는 쿠폰입니다.");
        }
        return c;
    }

    /** The fare after the coupon's discount, or the fare itself when the coupon does not apply. */
    static int discounted(State s, Model.User u, String couponId, String type, int fare) {
        if (couponId == null) return fare;
        Model.Coupon c;
        try {
            c = usableCoupon(s, u, couponId, type);
        } catch (ApiError e) {
            return fare;
        }
        int discount = "DISCOUNT_RATE".equals(c.benefitType)
                ? Math.min(c.maxBenefitAmount, (int) (Math.round(fare * c.benefitAmount / 100.0 / 100) * 100))
                : c.benefitAmount;
        return Math.max(0, fare - discount);
    }

    static int etaSeconds(Model.FleetCar car, Model.Loc to) {
        return Geo.driveSeconds(Geo.routeMeters(List.of(new Model.Loc(car.lat, car.lng), to)));
    }

    /** Seconds until the nearest free car of the type could reach the point, or -1 when there is none. */
    static int nearestEtaSeconds(State s, Model.Loc at, String type) {
        Model.FleetCar car = nearestFreeCar(s, at, type);
        return car == null ? -1 : etaSeconds(car, at);
    }

    static Model.FleetCar nearestFreeCar(State s, Model.Loc at, String type) {
        Model.FleetCar best = null;
        for (Model.FleetCar car : Fleet.around(s, at, DISPATCH_RADIUS)) {
            if (car.busyWithRide != null || !car.rideType.equals(type)) continue;
            if (best == null || Geo.distance(at.lat, at.lng, car.lat, car.lng) < Geo.distance(at.lat, at.lng, best.lat, best.lng)) {
                best = car;
            }
        }
        return best;
    }

    static Model.Ride createRide(State s, Model.User u, Model.Estimation e, Model.Loc origin, Model.Loc destination,
                                 List<Model.Loc> waypoints, String paymentMethodId, String paymentProfileId, String couponId,
                                 String bizReason, String userVehicleId, List<String> tags, Long scheduledAt) {
        if (s.activeRide(u) != null && scheduledAt == null) {
            throw ApiError.badRequest("이미 이용 중인 호출이 있습니다.");
        }
        if (u.acceptedTermsVersion < Catalog.TERMS_VERSION) throw new ApiError(400, "HAS_UPDATED_TERMS", "변경된 약관에 동의해 주세요.");
        if (!s.failedPayments(u).isEmpty()) throw new ApiError(400, "HAS_FAILED_PAYMENT", "미결제 요금을 먼저 결제해 주세요.");
        var issue = Places.availabilityIssue(origin, destination, waypoints);
        if (issue != null) throw new ApiError(400, issue.getKey(), issue.getValue());
        Catalog.RideType t = Catalog.rideType(e.rideType);
        Model.PaymentProfile profile = paymentProfileId != null ? s.paymentProfile(u, paymentProfileId) : Payments.personalProfile(s, u);
        if (profile.needsVerification) {
            throw new ApiError(400, "BUSINESS_PAYMENT_PROFILE_VERIFICATION_NEEDED", "업무용 프로필 인증이 필요합니다.");
        }
        String methodId = profile.fixedMethod || paymentMethodId == null ? profile.paymentMethodId : paymentMethodId;
        if (methodId == null) throw new ApiError(400, "PAYMENT_METHOD_REGISTER_REQUIRED", "결제수단을 등록해 주세요.");
        Model.PaymentMethod method = s.paymentMethod(u, methodId);
        if (!"ACTIVE".equals(method.status)) throw new ApiError(400, "PAYMENT_METHOD_EXPIRED", "사용할 수 없는 결제수단입니다.");
        if (couponId != null) usableCoupon(s, u, couponId, t.value);
        if (t.synovia) {
            if (userVehicleId == null) throw ApiError.badRequest("대리운전을 부를 내 차량을 선택해 주세요.");
            if (u.vehicles.stream().noneMatch(v -> v.id.equals(userVehicleId))) throw ApiError.notFound("vehicle " + userVehicleId);
        }
        if (scheduledAt != null && scheduledAt < s.now() + MIN_SCHEDULE_AHEAD_MS - 60_000) {
            throw new ApiError(400, "UNAVAILABLE_TIME", "예약은 30분 이후부터 가능합니다.");
        }
        // The estimation stays good until it expires: the app retries a request that timed out with the same one.
        Model.Ride r = new Model.Ride();
        r.id = s.newId("ride");
        r.userId = u.id;
        r.type = t.value;
        r.status = scheduledAt != null ? "CONFIRMED" : "PENDING";
        r.version = 1;
        r.sequenceNumber = s.rideSequence.incrementAndGet();
        r.createdAt = s.now();
        r.origin = origin;
        r.destination = destination;
        r.waypoints = new ArrayList<>(waypoints);
        r.estimation = e;
        r.paymentProfileId = profile.id;
        r.paymentMethodId = method.id;
        r.couponId = couponId;
        r.bizReason = bizReason;
        r.userVehicleId = userVehicleId;
        r.requestTags = new ArrayList<>(tags);
        r.scheduledPickUpAt = scheduledAt;
        s.rides.put(r.id, r);
        State.LOG.info("ride requested: " + r.id + " " + r.type + " " + origin.name + " -> " + destination.name
                + " estimate " + won(e.cost) + (scheduledAt != null ? " scheduled" : ""));
        return r;
    }

    static void cancel(State s, Model.Ride r, String cause, String feeType, int fee) {
        r.status = "CANCELED";
        r.cancelledAt = s.now();
        r.cancellationCause = cause;
        r.cancellationFeeType = feeType;
        r.cancellationFeeKrw = fee;
        r.cancelToken = null;
        if (r.car != null) {
            r.car.busyWithRide = null;
            r.car.speed = 0;
        }
        if (fee > 0) {
            r.receiptLines = new ArrayList<>();
            r.receiptLines.add(new Object[]{"CANCELLATION", "취소 수수료", fee});
            r.totalPrice = fee;
            Payments.charge(s, r, fee, "취소 수수료");
        }
        State.LOG.info("ride " + r.id + " canceled (" + cause + ", fee " + won(fee) + ")");
        s.rideChanged(r);
    }

    static List<String> alternatives(State s, Model.Ride r) {
        if (!"CANCELED".equals(r.status)) return new ArrayList<>();
        return alternativeTypes(s, r);
    }

    /** The other ride types (of the same kind) that a free car near the origin would take the trip in. */
    static List<String> alternativeTypes(State s, Model.Ride r) {
        List<String> out = new ArrayList<>();
        Catalog.RideType own = Catalog.rideType(r.type);
        for (Catalog.RideType t : Catalog.RIDE_TYPES.values()) {
            if (!t.value.equals(r.type) && t.synovia == own.synovia && !declinedByDrivers(t.value, r.origin, r.destination)
                    && nearestFreeCar(s, r.origin, t.value) != null) {
                out.add(t.value);
            }
        }
        return out;
    }

    /** Whether the drivers of the type turn the trip down: a cab trip (not PREMIUM) longer than LONG_TRIP_METERS. */
    static boolean declinedByDrivers(String type, Model.Loc origin, Model.Loc destination) {
        if (destination == null || "PREMIUM".equals(type) || Catalog.rideType(type).synovia) return false;
        return Geo.distance(origin, destination) > LONG_TRIP_METERS;
    }

    static ObjectNode tipPolicy(Model.Ride r) {
        boolean tipped = r.extraPayments.stream().anyMatch(p -> "TIP".equals(p.kind));
        boolean enabled = "DROPPED_OFF".equals(r.status) && !tipped && r.review == null;
        List<ObjectNode> entries = new ArrayList<>();
        for (int a : TIP_AMOUNTS) entries.add(Json.obj("amount", a));
        return Json.obj("enabled", enabled, "amountEntries", enabled ? entries : List.of());
    }

    private static void review(State s, Model.User u, Model.Ride r, int rating, List<String> tags, String reason,
                               JsonNode tip, String alreadyCode) {
        if (!"DROPPED_OFF".equals(r.status)) throw ApiError.badRequest("운행이 끝난 호출만 평가할 수 있습니다.");
        if (r.review != null) throw new ApiError(400, alreadyCode, "이미 평가한 호출입니다.");
        if (rating < 1 || rating > 10) throw ApiError.badRequest("평점은 1~10점(별 0.5~5개)입니다.");
        if (tip != null && !tip.isNull()) {
            int amount = tip.path("amount").asInt();
            if (!TIP_AMOUNTS.contains(amount)) throw ApiError.badRequest("선택할 수 없는 팁 금액입니다.");
            String profileId = tip.path("paymentProfileId").asText(null);
            String methodId = tip.path("paymentMethodId").asText(null);
            Model.PaymentProfile p = profileId == null || profileId.isEmpty() ? Payments.personalProfile(s, u) : s.paymentProfile(u, profileId);
            Model.PaymentMethod m = s.paymentMethod(u, methodId == null || methodId.isEmpty() ? p.paymentMethodId : methodId);
            Model.Payment pay = Payments.newPayment(s, r, amount, "기사님 팁", m.id, p.id);
            pay.kind = "TIP";
            r.extraPayments.add(pay);
        }
        Model.Review rv = new Model.Review();
        rv.id = s.newId("review");
        rv.rating = rating;
        rv.tags = tags;
        rv.reason = reason;
        rv.createdAt = s.now();
        r.review = rv;
        s.rideChanged(r);
    }
}
