// Stand-in for the app's backend: phone verification, sign-up and sign-in, sessions, the user's profile,
// preferences, terms and the small per-user calls (client version, notices, logs).
package backend.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Accounts {
    private Accounts() {
    }

    static final long CODE_TTL_MS = 3 * 60 * 1000;
    static final long VERIFIED_TTL_MS = 30 * 60 * 1000;
    static final int MAX_CODE_FAILURES = 5;
    static final long DORMANT_AFTER_MS = 1000 * Long.getLong("dormantSeconds", 365L * 24 * 3600);
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    static void register(Backend b) {
        State s = b.state;

        b.on("SendPhoneNumberVerificationCode", c -> {
            String phone = State.normalizePhone(c.str("phoneNumber"));
            Model.Verification v = new Model.Verification();
            v.token = s.newToken();
            v.phoneNumber = phone;
            v.code = s.newDigits(6);
            v.expiry = s.now() + CODE_TTL_MS;
            s.verifications.put(v.token, v);
            sendSms(phone, v.code, c.optStr("smsRetrieverOption"));
            return Json.obj("verificationToken", v.token, "expiry", v.expiry);
        });

        b.on("VerifyPhoneNumber", c -> {
            Model.Verification v = s.verifications.get(c.str("verificationToken"));
            if (v == null) throw new ApiError(400, "INVALID_VERIFICATION_TOKEN", "인증 요청을 찾을 수 없습니다. 인증번호를 다시 받아 주세요.");
            if (s.now() > v.expiry) {
                s.verifications.remove(v.token);
                throw new ApiError(400, "VERIFICATION_TOKEN_EXPIRED", "인증 시간이 지났습니다. 인증번호를 다시 받아 주세요.");
            }
            if (!v.code.equals(c.str("code").trim())) {
                if (++v.failures >= MAX_CODE_FAILURES) s.verifications.remove(v.token);
                throw new ApiError(400, "INVALID_VERIFICATION_CODE", "인증번호가 일치하지 않습니다.");
            }
            s.verifications.remove(v.token);
            Model.VerifiedPhone vp = new Model.VerifiedPhone();
            vp.token = s.newToken();
            vp.phoneNumber = v.phoneNumber;
            vp.expiry = s.now() + VERIFIED_TTL_MS;
            s.verifiedPhones.put(vp.token, vp);
            return Json.obj("verifiedPhoneNumberToken", vp.token);
        });

        b.on("GetPhoneNumberStatus", c -> {
            Model.VerifiedPhone vp = verified(s, c.str("verifiedPhoneNumberToken"));
            return Json.obj("isRegisteredPhoneNumber", s.userByPhone(vp.phoneNumber) != null);
        });

        b.on("GetCurrentTerms", c -> {
            Model.AcceptToken t = acceptToken(s);
            return Json.obj("termsEntries", termsEntries(s), "acceptToken", t.token,
                    "marketingAgreementEventBannerBody", Json.value(
                            "마케팅 정보 수신에 동의하면 " + Catalog.COUPONS.get(Catalog.MARKETING_EVENT_COUPON).name + " 쿠폰을 드립니다."));
        });

        b.on("ValidateEmail", c -> {
            validateEmail(s, c.str("email"), null);
            return Json.obj();
        });
        b.on("ValidateNickname", c -> {
            validateName(c.str("nickname"));
            return Json.obj();
        });
        b.on("ValidatePassword", c -> {
            validatePassword(c.str("password"));
            return Json.obj();
        });

        b.on("CreateUser", c -> {
            Model.VerifiedPhone vp = verified(s, c.str("verifiedPhoneNumberToken"));
            if (s.userByPhone(vp.phoneNumber) != null) {
                throw new ApiError(400, "PHONE_NUMBER_ALREADY_EXISTS", "이미 가입된 휴대폰 번호입니다.");
            }
            String name = validateName(c.str("name"));
            String email = validateEmail(s, c.str("email"), null);
            String password = validatePassword(c.str("password"));
            List<String> accepted = acceptTerms(s, c.str("acceptToken"), c.strings("acceptingTermsIds"));
            Model.User u = new Model.User();
            u.id = s.newId("user");
            u.name = name;
            u.email = email;
            u.password = password;
            u.phoneNumber = vp.phoneNumber;
            u.createdAt = s.now();
            u.lastActiveAt = u.createdAt;
            u.acceptedTermsVersion = Catalog.TERMS_VERSION;
            u.acceptedTermsIds = accepted;
            u.marketingAgreed = accepted.contains(Catalog.MARKETING_TERMS_ID);
            if (u.marketingAgreed) {
                u.preferences[0] = u.preferences[1] = u.preferences[2] = true;
            }
            JsonNode tracking = c.node("trackingIdentifiers");
            if (tracking != null) u.gaid = Call.wrapped(tracking.get("gaid"));
            Payments.personalProfile(s, u);
            s.users.put(u.id, u);
            s.verifiedPhones.remove(vp.token);
            if (u.marketingAgreed && c.bool("shouldApplyMarketingAgreementEvent")) {
                Payments.grantCoupon(s, u, Catalog.COUPONS.get(Catalog.MARKETING_EVENT_COUPON));
            }
            State.LOG.info("user created: " + u.id + " +" + u.phoneNumber);
            c.setAccessToken = s.openSession(u);
            return Json.obj("user", Dto.user(u));
        });

        b.on("AuthenticateWithPhoneNumber", c -> {
            Model.User u = s.userByPhone(State.normalizePhone(c.str("phoneNumber")));
            return signIn(s, c, u, c.str("password"));
        });

        b.on("Authenticate", c -> signIn(s, c, s.userByEmail(c.str("email").trim()), c.str("password")));

        b.on("ActivateUser", c -> {
            String token = c.str("activationToken");
            for (Model.User u : s.users.values()) {
                if (token.equals(u.activationToken)) {
                    u.active = true;
                    u.activationToken = null;
                    State.LOG.info("user reactivated: " + u.id);
                    c.setAccessToken = s.openSession(u);
                    return Json.obj();
                }
            }
            throw new ApiError(400, "BAD_REQUEST", "휴면 해제 요청을 찾을 수 없습니다.");
        });

        b.on("DeleteSession", c -> {
            c.user();
            s.sessions.remove(c.accessToken);
            c.setAccessToken = "unset";
            return Json.obj();
        });

        b.on("ChangeName", c -> {
            c.user().name = validateName(c.str("name"));
            return Json.obj();
        });
        b.on("ChangeEmail", c -> {
            Model.User u = c.user();
            u.email = validateEmail(s, c.str("email"), u);
            return Json.obj();
        });
        b.on("VerifyPassword", c -> {
            if (!c.user().password.equals(c.str("password"))) {
                throw new ApiError(400, "INVALID_PASSWORD", "비밀번호가 일치하지 않습니다.");
            }
            return Json.obj();
        });
        b.on("ChangePassword", c -> {
            Model.User u = c.user();
            if (!u.password.equals(c.str("oldPassword"))) {
                throw new ApiError(400, "INVALID_PASSWORD", "현재 비밀번호가 일치하지 않습니다.");
            }
            u.password = validatePassword(c.str("newPassword"));
            return Json.obj();
        });
        b.on("ChangePhoneNumber", c -> {
            Model.User u = c.user();
            Model.VerifiedPhone vp = verified(s, c.str("verifiedPhoneNumberToken"));
            Model.User other = s.userByPhone(vp.phoneNumber);
            if (other != null && other != u) {
                throw new ApiError(400, "PHONE_NUMBER_ALREADY_EXISTS", "이미 다른 계정에 등록된 번호입니다.");
            }
            u.phoneNumber = vp.phoneNumber;
            u.phoneVerified = true;
            s.verifiedPhones.remove(vp.token);
            return Json.obj();
        });

        b.on("GetUserStatus", c -> {
            Model.User u = c.user();
            Model.Ride ride = s.activeRide(u);
            Model.Ride scheduled = s.scheduledRide(u);
            ObjectNode menu = Json.obj("url", s.baseUrl + "web/invitation", "description", Json.value("친구를 초대하고 쿠폰을 받으세요"));
            return Json.obj("user", Dto.user(u), "userStatus", Dto.userStatus(s, u),
                    "ride", ride == null ? null : Dto.ride(s, ride),
                    "scheduledRide", scheduled == null ? null : Dto.ride(s, scheduled),
                    "brazeEvents", List.of(), "sideMenuBanners", List.of(), "homeBanners", List.of(),
                    "couponNewBadge", u.couponNewBadge, "greetingText", Json.value(u.name + "님, 어디로 갈까요?"),
                    "invitationMenu", menu);
        });

        b.on("GetPreferences", c -> Json.obj("preferences", Dto.preferences(c.user())));
        b.on("UpdatePreferences", c -> {
            Model.User u = c.user();
            String[] keys = {"isMarketingNotificationEnabled", "isMarketingEmailEnabled", "isMarketingSmsEnabled",
                    "isInformativeNotificationEnabled", "isInformativeEmailEnabled", "isInformativeSmsEnabled"};
            for (int i = 0; i < keys.length; i++) {
                Boolean v = c.boolValue(keys[i]);
                if (v != null) u.preferences[i] = v;
            }
            return Json.obj("preferences", Dto.preferences(u));
        });
        b.on("UpdatePushToken", c -> {
            c.user().pushToken = c.str("pushToken");
            return Json.obj();
        });
        b.on("UpdateTrackingIdentifiers", c -> {
            Model.User u = c.user();
            JsonNode tracking = c.node("trackingIdentifiers");
            u.gaid = tracking == null ? null : Call.wrapped(tracking.get("gaid"));
            return Json.obj();
        });

        b.on("GetQuataTixPopupContent", c -> {
            Model.User u = c.user();
            if (u.acceptedTermsVersion >= Catalog.TERMS_VERSION) {
                throw new ApiError(400, "TERMS_ALREADY_ACCEPTED", "이미 최신 약관에 동의하셨습니다.");
            }
            Model.AcceptToken t = acceptToken(s);
            return Json.obj("title", "약관이 변경되었습니다", "description", "서비스를 계속 이용하려면 변경된 약관에 동의해 주세요.",
                    "termsEntries", termsEntries(s), "acceptToken", t.token, "isSkipAvailable", false, "type", u.termsPopupType);
        });
        b.on("AcceptQuataTix", c -> {
            Model.User u = c.user();
            List<String> accepted = acceptTerms(s, c.str("acceptToken"), c.strings("acceptingTermsIds"));
            u.acceptedTermsVersion = Catalog.TERMS_VERSION;
            u.acceptedTermsIds = accepted;
            return Json.obj();
        });

        b.on("GetLatestClientVersion", c -> Json.obj("latestAndroidClientVersion", s.latestClientVersion,
                "latestIosClientVersion", s.latestClientVersion));
        b.on("GetClientVersionStatus", c -> {
            String client = clientVersion(c.userAgent);
            boolean old = client != null && compareVersions(client, s.latestClientVersion) < 0;
            return Json.obj("status", old ? "UPGRADE_RECOMMENDED" : "STABLE",
                    "message", old ? Json.value("새 버전(" + s.latestClientVersion + ")이 있습니다.") : null,
                    "latestAndroidClientVersion", s.latestClientVersion, "latestIosClientVersion", s.latestClientVersion);
        });
        b.on("GetNoticeVersion", c -> {
            Model.User u = c.user();
            long seen = Math.max(u.seenNoticeVersion, c.params.path("latestVersion").asLong(0));
            u.seenNoticeVersion = seen;
            return Json.obj("version", s.noticeVersion, "badge", Json.value(seen < s.noticeVersion));
        });
        b.on("GetTutorialContent", c -> {
            Model.User u = c.user();
            Model.Coupon welcome = null;
            for (Model.Coupon cp : u.coupons) if (Catalog.MARKETING_EVENT_COUPON.equals(cp.code)) welcome = cp;
            if (welcome == null || u.welcomeCouponShown) return Json.obj();
            u.welcomeCouponShown = true;
            return Json.obj("welcomeCouponProvided", Json.obj("messageTitle", Json.value("가입을 환영합니다"),
                    "messageBody", Json.value(welcome.name + " 쿠폰이 지급되었습니다."), "brazeEventsOnConfirm", List.of()));
        });
        b.on("GetWebRedirectUrl", c -> {
            c.user();
            String deeplink = c.str("deeplink");
            // A web page is its own address; an app link's path is served under web/.
            String path = deeplink.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://", "");
            return Json.obj("redirectUrl", deeplink.matches("(?i)https?://.*") ? deeplink : s.baseUrl + "web/" + path);
        });
        b.on("LogEvent", c -> log(c, "event " + c.optStr("eventKey") + " " + c.optStr("payload")));
        b.on("LogAppReview", c -> log(c, "app review " + c.bool("isAppReviewed")));
        b.on("LogAppSatisfaction", c -> log(c, "app satisfaction " + c.bool("isUserSatisfied")));
        b.on("ListUserSubscriptionBillings", c -> {
            Model.User u = c.user();
            boolean unexpiredOnly = Boolean.TRUE.equals(c.boolValue("unexpiredOnly"));
            List<ObjectNode> out = new ArrayList<>();
            for (Model.Billing bl : u.billings) {
                if (unexpiredOnly && bl.expiresAt <= s.now()) continue;
                Model.PaymentMethod m = null;
                for (Model.PaymentMethod pm : u.paymentMethods) if (pm.id.equals(bl.paymentMethodId)) m = pm;
                out.add(0, Json.obj("id", bl.id, "subscriptionProductName", bl.product, "paymentMethod", Dto.paymentMethod(m),
                        "status", bl.status, "receipt", Json.obj("price", bl.amount, "total", bl.amount), "billingCount", bl.count,
                        "validAfter", Json.value(bl.chargedAt), "expiresAt", Json.value(bl.expiresAt), "chargedAt", Json.value(bl.chargedAt)));
            }
            return Json.obj("billings", out);
        });
    }

    /**
     * Bills the rider's subscription to [product] for a month from now (test hook /stub/subscription-billing; no app call
     * buys one), charged to the personal profile's card: it fails when there is no active card.
     */
    static void bill(State s, Model.User u, String product, int amount) {
        Model.Billing bl = new Model.Billing();
        bl.id = s.newId("billing");
        bl.product = product;
        bl.amount = amount;
        bl.paymentMethodId = Payments.personalProfile(s, u).paymentMethodId;
        bl.status = "FAILED";
        for (Model.PaymentMethod m : u.paymentMethods) {
            if (m.id.equals(bl.paymentMethodId) && !m.deleted && "ACTIVE".equals(m.status)) bl.status = "COMPLETED";
        }
        bl.count = 1;
        for (Model.Billing o : u.billings) if (o.product.equals(product)) bl.count++;
        bl.chargedAt = s.now();
        bl.expiresAt = bl.chargedAt + 30L * 24 * 3600 * 1000;
        u.billings.add(bl);
        State.LOG.info("billing " + bl.id + " " + product + " " + bl.status);
    }

    private static JsonNode log(Call c, String what) {
        State.LOG.info(c.user().id + ": " + what);
        return Json.obj();
    }

    private static JsonNode signIn(State s, Call c, Model.User u, String password) {
        if (u == null) throw new ApiError(400, "ACCOUNT_DOES_NOT_EXIST", "가입되지 않은 계정입니다.");
        if (!u.password.equals(password)) throw new ApiError(400, "INVALID_PASSWORD", "비밀번호가 일치하지 않습니다.");
        if (s.now() - u.lastActiveAt > DORMANT_AFTER_MS && u.active) {
            // Accounts unused for the dormancy period are set aside until the user reactivates them.
            u.active = false;
            s.sessions.values().removeIf(u.id::equals);
        }
        if (!u.active) {
            if (u.activationToken == null) u.activationToken = s.newToken();
            throw new ApiError(400, "INACTIVE_USER", "휴면 계정입니다.", Map.of(
                    "activationToken", u.activationToken, "maskedEmail", mask(u.email), "maskedName", mask(u.name)));
        }
        c.setAccessToken = s.openSession(u);
        return Json.obj();
    }

    /** An operator's change to the account with [email]: "dormant" or "unverify-phone". */
    static boolean operate(State s, String change, String email) {
        Model.User u = s.userByEmail(email);
        if (u == null) return false;
        switch (change) {
            case "dormant":
                u.active = false;
                s.sessions.values().removeIf(u.id::equals);
                return true;
            case "unverify-phone":
                u.phoneVerified = false;
                return true;
            default:
                return false;
        }
    }

    static String mask(String text) {
        int at = text.indexOf('@');
        String head = at > 0 ? text.substring(0, at) : text;
        String tail = at > 0 ? text.substring(at) : "";
        int keep = Math.max(1, head.length() / 3);
        return head.substring(0, keep) + "*".repeat(head.length() - keep) + tail;
    }

    static Model.VerifiedPhone verified(State s, String token) {
        Model.VerifiedPhone vp = s.verifiedPhones.get(token);
        if (vp == null) throw new ApiError(400, "INVALID_VERIFIED_TOKEN", "휴대폰 인증을 다시 해 주세요.");
        if (s.now() > vp.expiry) {
            s.verifiedPhones.remove(token);
            throw new ApiError(400, "VERIFIED_TOKEN_EXPIRED", "휴대폰 인증 시간이 지났습니다. 다시 인증해 주세요.");
        }
        return vp;
    }

    private static Model.AcceptToken acceptToken(State s) {
        Model.AcceptToken t = new Model.AcceptToken();
        t.token = s.newToken();
        t.expiresAt = s.now() + 30 * 60 * 1000;
        t.termsVersion = Catalog.TERMS_VERSION;
        s.acceptTokens.put(t.token, t);
        return t;
    }

    private static List<ObjectNode> termsEntries(State s) {
        List<ObjectNode> out = new ArrayList<>();
        for (String[] t : Catalog.TERMS) {
            out.add(Json.obj("id", t[0], "name", t[1], "required", Boolean.parseBoolean(t[2]),
                    "url", Json.value(s.baseUrl + "terms/" + t[0] + "?version=" + Catalog.TERMS_VERSION), "terms", List.of()));
        }
        return out;
    }

    /** Checks the accept token and that every required terms entry is among the accepted ids. */
    private static List<String> acceptTerms(State s, String token, List<String> ids) {
        Model.AcceptToken t = s.acceptTokens.get(token);
        if (t == null || t.termsVersion != Catalog.TERMS_VERSION) {
            throw new ApiError(400, "INVALID_ACCEPT_TOKEN", "약관 정보가 변경되었습니다. 다시 시도해 주세요.");
        }
        if (s.now() > t.expiresAt) throw new ApiError(400, "ACCEPT_TOKEN_EXPIRED", "약관 동의 시간이 지났습니다.");
        List<String> known = new ArrayList<>();
        for (String[] e : Catalog.TERMS) {
            known.add(e[0]);
            if (Boolean.parseBoolean(e[2]) && !ids.contains(e[0])) {
                throw new ApiError(400, "INVALID_ACCEPTING_TERMS_COMBINATION", "필수 약관에 모두 동의해 주세요.");
            }
        }
        for (String id : ids) {
            if (!known.contains(id)) throw new ApiError(400, "INVALID_ACCEPTING_TERMS_COMBINATION", "알 수 없는 약관입니다: " + id);
        }
        s.acceptTokens.remove(token);
        return new ArrayList<>(ids);
    }

    static String validateEmail(State s, String email, Model.User self) {
        email = email.trim();
        if (!EMAIL.matcher(email).matches()) throw new ApiError(400, "INVALID_EMAIL_FORMAT", "올바른 이메일 주소를 입력해 주세요.");
        Model.User other = s.userByEmail(email);
        if (other != null && other != self) throw new ApiError(400, "EMAIL_ALREADY_EXISTS", "이미 사용 중인 이메일입니다.");
        return email;
    }

    static String validateName(String name) {
        name = name.trim();
        if (name.isEmpty() || name.length() > 20) {
            throw new ApiError(400, "INVALID_NICKNAME_FORMAT", "이름은 1자 이상 20자 이하로 입력해 주세요.");
        }
        return name;
    }

    static String validatePassword(String password) {
        if (password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            throw new ApiError(400, "INVALID_PASSWORD_FORMAT", "비밀번호는 영문과 숫자를 포함해 8자 이상이어야 합니다.");
        }
        return password;
    }

    /** "Sends" the SMS: logs it, and appends "<phone> <code>" to the file named by -DsmsOutbox when given. */
    private static void sendSms(String phone, String code, String retrieverOption) {
        State.LOG.info("SMS to +" + phone + ": verification code " + code
                + (retrieverOption != null && retrieverOption.startsWith("ENABLE") ? " (SMS retriever)" : ""));
        String outbox = System.getProperty("smsOutbox");
        if (outbox != null) {
            try (FileWriter w = new FileWriter(outbox, true)) {
                w.write("+" + phone + " " + code + "\n");
            } catch (IOException e) {
                State.LOG.warning("smsOutbox: " + e);
            }
        }
    }

    /** The app version in a user agent such as "Name/1.2.3 (Android ...)", or null. */
    static String clientVersion(String userAgent) {
        if (userAgent == null) return null;
        java.util.regex.Matcher m = Pattern.compile("/(\\d+(?:\\.\\d+)+)").matcher(userAgent);
        return m.find() ? m.group(1) : null;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
