// Stand-in for the app's backend: all state, kept in memory; every handler runs under this object's lock.
package backend.stub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

final class State {
    static final Logger LOG = Logger.getLogger("backend.stub");

    final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    /** Ride sequence numbers run on across rides (the app drops a ride whose number is below the last it saw). */
    final AtomicLong rideSequence = new AtomicLong();

    final Map<String, Model.User> users = Model.map();
    final Map<String, String> sessions = Model.map();
    final Map<String, Model.Verification> verifications = Model.map();
    final Map<String, Model.VerifiedPhone> verifiedPhones = Model.map();
    final Map<String, Model.AcceptToken> acceptTokens = Model.map();
    final Map<String, Model.Estimation> estimations = Model.map();
    final Map<String, Model.Ride> rides = Model.map();
    final Map<String, Model.Payment> payments = Model.map();
    final Map<String, Model.AlternativeSuggestion> suggestions = Model.map();
    final Map<String, Model.FleetCar> fleet = Model.map();
    final Map<Long, Boolean> fleetCells = Model.map();
    /** Card registrations started on the web page, by issue-token request id: user id, payment method id once done. */
    final Map<String, String[]> issueTokenRequests = Model.map();
    final long noticeVersion = Long.getLong("noticeVersion", 1);
    /** The latest client version at start; 0.0.0 is the app's version under test (its manifest's versionName). */
    static final String START_CLIENT_VERSION = System.getProperty("latestClientVersion", "0.0.0");
    volatile String latestClientVersion = START_CLIENT_VERSION;

    /** Listeners of the ride-event stream, by ride id. */
    final Map<String, List<RideListener>> listeners = new java.util.concurrent.ConcurrentHashMap<>();

    interface RideListener {
        /** type is DATA or ERROR; body is JSON. */
        void onEvent(String type, String body);
    }

    State(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    long now() {
        return System.currentTimeMillis();
    }

    String newId(String prefix) {
        return prefix + "-" + ids.incrementAndGet();
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    String newDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Phone numbers as digits with the country code: "+82 10-1234-5678" and "010-1234-5678" both give 821012345678. */
    static String normalizePhone(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("0")) digits = "82" + digits.substring(1);
        if (digits.length() < 9 || digits.length() > 15) {
            throw new ApiError(400, "INVALID_PHONE_NUMBER", "올바른 휴대폰 번호를 입력해 주세요.");
        }
        return digits;
    }

    Model.User userForToken(String token) {
        if (token == null) throw new ApiError(401, "AUTHORIZATION_REQUIRED", "로그인이 필요합니다.");
        String userId = sessions.get(token);
        Model.User user = userId == null ? null : users.get(userId);
        if (user == null) throw new ApiError(401, "INVALID_ACCESS_TOKEN", "로그인 정보가 만료되었습니다. 다시 로그인해 주세요.");
        user.lastActiveAt = now();
        return user;
    }

    Model.User userByPhone(String normalizedPhone) {
        for (Model.User u : users.values()) if (normalizedPhone.equals(u.phoneNumber)) return u;
        return null;
    }

    Model.User userByEmail(String email) {
        for (Model.User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    String openSession(Model.User user) {
        String token = newToken();
        sessions.put(token, user.id);
        user.lastActiveAt = now();
        LOG.info("session opened for " + user.id);
        return token;
    }

    /** The user's ride that is not finished yet (pending to picked up), if any. */
    Model.Ride activeRide(Model.User user) {
        for (Model.Ride r : rides.values()) {
            if (r.userId.equals(user.id) && Rides.ACTIVE.contains(r.status) && r.scheduledPickUpAt == null) return r;
        }
        for (Model.Ride r : rides.values()) {
            if (r.userId.equals(user.id) && Rides.ACTIVE.contains(r.status) && !"CONFIRMED".equals(r.status)) return r;
        }
        return null;
    }

    Model.Ride scheduledRide(Model.User user) {
        for (Model.Ride r : rides.values()) {
            if (r.userId.equals(user.id) && "CONFIRMED".equals(r.status)) return r;
        }
        return null;
    }

    Model.Ride ride(Model.User user, String rideId) {
        Model.Ride r = rides.get(rideId);
        if (r == null || !r.userId.equals(user.id)) throw ApiError.notFound("ride " + rideId);
        return r;
    }

    List<Model.Payment> failedPayments(Model.User user) {
        List<Model.Payment> out = new ArrayList<>();
        for (Model.Payment p : payments.values()) {
            if (p.userId.equals(user.id) && "FAILED".equals(p.status)) out.add(p);
        }
        return out;
    }

    Model.PaymentMethod paymentMethod(Model.User user, String id) {
        for (Model.PaymentMethod m : user.paymentMethods) if (m.id.equals(id) && !m.deleted) return m;
        throw new ApiError(400, "PAYMENT_METHOD_DOES_NOT_EXIST", "결제수단을 찾을 수 없습니다.");
    }

    Model.PaymentProfile paymentProfile(Model.User user, String id) {
        for (Model.PaymentProfile p : user.paymentProfiles) {
            if (p.id.equals(id) && !"DELETED".equals(p.status)) return p;
        }
        throw new ApiError(400, "PAYMENT_PROFILE_DOES_NOT_EXIST", "결제 프로필을 찾을 수 없습니다.");
    }

    Model.Coupon coupon(Model.User user, String id) {
        for (Model.Coupon c : user.coupons) if (c.id.equals(id)) return c;
        throw new ApiError(400, "RIDE_COUPON_NOT_FOUND", "쿠폰을 찾을 수 없습니다.");
    }

    void addListener(String rideId, RideListener l) {
        listeners.computeIfAbsent(rideId, k -> new CopyOnWriteArrayList<>()).add(l);
    }

    void removeListener(String rideId, RideListener l) {
        List<RideListener> list = listeners.get(rideId);
        if (list != null) list.remove(l);
    }

    void publish(String rideId, String type, String body) {
        List<RideListener> list = listeners.get(rideId);
        if (list != null) for (RideListener l : list) l.onEvent(type, body);
    }

    /** Sends the ride's new state to its stream after a change. */
    void rideChanged(Model.Ride ride) {
        ride.version++;
        ride.sequenceNumber = rideSequence.incrementAndGet();
        publish(ride.id, "DATA", Json.write(Json.obj("rideChanged", Json.obj("ride", Dto.ride(this, ride)))));
    }
}
