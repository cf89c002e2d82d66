// Stand-in for the app's backend: cards, personal and business payment profiles, charges and failed
// payments, and coupons.
package backend.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

final class Payments {
    private Payments() {
    }

    static final int MAX_CARDS = 5;

    static void register(Backend b) {
        State s = b.state;

        b.on("ListPaymentMethods", c -> {
            List<ObjectNode> out = new ArrayList<>();
            for (Model.PaymentMethod m : c.user().paymentMethods) if (!m.deleted) out.add(Dto.paymentMethod(m));
            return Json.obj("paymentMethods", out);
        });

        b.on("CreatePaymentMethodWithCard", c -> {
            Model.User u = c.user();
            String number = c.str("cardNumber").replaceAll("[\\s-]", "");
            if (!number.matches("\\d{14,16}") || !luhn(number)) {
                throw new ApiError(400, "INVALID_CARD_INFO", "카드 번호를 확인해 주세요.");
            }
            JsonNode expiry = c.node("cardExpiry");
            if (expiry == null) throw new ApiError(400, "INVALID_CARD_INFO", "유효기간을 입력해 주세요.");
            int year = expiry.path("year").asInt(), month = expiry.path("month").asInt();
            if (year < 100) year += 2000;
            if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
                throw new ApiError(400, "INVALID_CARD_INFO", "유효기간이 지난 카드입니다.");
            }
            if (!c.str("partialPassword").matches("\\d{2}")) throw new ApiError(400, "INVALID_CARD_INFO", "비밀번호 앞 2자리를 확인해 주세요.");
            String owner = c.optStr("cardType") == null ? "PERSONAL" : c.optStr("cardType");
            String cert = c.str("certificationNumber").replaceAll("[\\s-]", "");
            if ("PERSONAL".equals(owner) ? !cert.matches("\\d{6}") : !cert.matches("\\d{10}")) {
                throw new ApiError(400, "INVALID_CARD_INFO", "PERSONAL".equals(owner) ? "생년월일 6자리를 확인해 주세요." : "사업자등록번호 10자리를 확인해 주세요.");
            }
            long cards = u.paymentMethods.stream().filter(m -> !m.deleted).count();
            if (cards >= MAX_CARDS) throw new ApiError(400, "PAYMENT_METHOD_COUNT_LIMIT_EXCEEDED", "카드는 " + MAX_CARDS + "개까지 등록할 수 있습니다.");
            String last = number.substring(number.length() - 4);
            for (Model.PaymentMethod m : u.paymentMethods) {
                if (!m.deleted && m.lastDigits.equals(last) && m.publisher.equals(Catalog.cardPublisher(number))) {
                    throw new ApiError(400, "CARD_REGISTRATION_FAILURE", "이미 등록된 카드입니다.");
                }
            }
            Model.PaymentMethod m = new Model.PaymentMethod();
            m.id = s.newId("card");
            m.createdAt = s.now();
            m.ownerType = owner;
            m.publisher = Catalog.cardPublisher(number);
            m.lastDigits = last;
            m.expiryYear = year;
            m.expiryMonth = month;
            u.paymentMethods.add(m);
            Model.PaymentProfile personal = personalProfile(s, u);
            if (personal.paymentMethodId == null) personal.paymentMethodId = m.id;
            return Json.obj("paymentMethod", Dto.paymentMethod(m));
        });

        b.on("DeletePaymentMethod", c -> {
            Model.User u = c.user();
            Model.PaymentMethod m = s.paymentMethod(u, c.str("paymentMethodId"));
            long cards = u.paymentMethods.stream().filter(x -> !x.deleted).count();
            if (cards == 1 && s.activeRide(u) != null) {
                throw new ApiError(400, "PAYMENT_METHOD_DELETE_FAILURE", "이용 중인 호출이 있어 마지막 결제수단은 삭제할 수 없습니다.");
            }
            m.deleted = true;
            for (Model.PaymentProfile p : u.paymentProfiles) {
                if (m.id.equals(p.paymentMethodId)) {
                    p.paymentMethodId = null;
                    for (Model.PaymentMethod other : u.paymentMethods) {
                        if (!other.deleted && !p.fixedMethod) {
                            p.paymentMethodId = other.id;
                            break;
                        }
                    }
                }
            }
            return Json.obj();
        });

        b.on("GetPaymentMethodWithIssueTokenRequestId", c -> {
            Model.User u = c.user();
            String[] req = s.issueTokenRequests.get(c.str("issueTokenRequestId"));
            if (req == null || !req[0].equals(u.id)) throw ApiError.notFound("card registration request");
            if (req[1] == null) throw new ApiError(400, "REQUEST_FAILURE", "카드 등록이 아직 끝나지 않았습니다.");
            return Json.obj("paymentMethod", Dto.paymentMethod(s.paymentMethod(u, req[1])));
        });

        b.on("ListPaymentProfiles", c -> {
            Model.User u = c.user();
            personalProfile(s, u);
            List<ObjectNode> out = new ArrayList<>();
            for (Model.PaymentProfile p : u.paymentProfiles) if (!"DELETED".equals(p.status)) out.add(Dto.paymentProfile(u, p));
            return Json.obj("paymentProfiles", out);
        });
        b.on("GetPaymentProfile", c -> {
            Model.User u = c.user();
            return Json.obj("paymentProfile", Dto.paymentProfile(u, s.paymentProfile(u, c.str("paymentProfileId"))));
        });
        b.on("DeletePaymentProfile", c -> {
            Model.User u = c.user();
            Model.PaymentProfile p = s.paymentProfile(u, c.str("paymentProfileId"));
            if ("PERSONAL".equals(p.type)) throw new ApiError(400, "PAYMENT_PROFILE_DELETE_FAILURE", "개인 프로필은 삭제할 수 없습니다.");
            for (Model.Ride r : s.rides.values()) {
                if (p.id.equals(r.paymentProfileId) && Rides.ACTIVE.contains(r.status)) {
                    throw new ApiError(400, "PAYMENT_PROFILE_DELETE_FAILURE", "이용 중인 호출의 프로필은 삭제할 수 없습니다.");
                }
            }
            p.status = "DELETED";
            return Json.obj();
        });
        b.on("UpdatePaymentMethodOfPaymentProfile", c -> {
            Model.User u = c.user();
            Model.PaymentProfile p = s.paymentProfile(u, c.str("paymentProfileId"));
            if (p.fixedMethod) throw new ApiError(400, "INVALID_PAYMENT_PROFILE_STATUS", "결제수단을 바꿀 수 없는 프로필입니다.");
            p.paymentMethodId = s.paymentMethod(u, c.str("paymentMethodId")).id;
            return Json.obj("paymentProfile", Dto.paymentProfile(u, p));
        });

        b.on("ListBizCompaniesByEmail", c -> {
            c.user();
            String email = c.optStr("email");
            String domain = email == null || !email.contains("@") ? "" : email.substring(email.indexOf('@') + 1).toLowerCase();
            List<ObjectNode> out = new ArrayList<>();
            for (String[] co : Catalog.COMPANIES) if (co[2].equals(domain)) out.add(Json.obj("id", co[0], "name", co[1]));
            return Json.obj("bizCompanies", out);
        });
        b.on("SendBusinessPaymentProfileActivationEmail", c -> {
            Model.User u = c.user();
            String email = Accounts.validateEmail(s, c.str("email"), u);
            String[] company = null;
            for (String[] co : Catalog.COMPANIES) if (co[0].equals(c.str("bizCompanyId"))) company = co;
            if (company == null || !email.toLowerCase().endsWith("@" + company[2])) {
                throw new ApiError(400, "BUSINESS_PAYMENT_PROFILE_ACTIVATION_UNAVAILBLE", "회사 이메일 주소를 입력해 주세요.");
            }
            // A re-send for a profile still waiting for activation mails the same link again (the app keeps checking its token).
            for (Model.PaymentProfile p : u.paymentProfiles) {
                if ("DEACTIVATED".equals(p.status) && email.equalsIgnoreCase(p.email) && company[0].equals(p.companyId)) {
                    p.name = company[1] + " (" + Accounts.validateName(c.str("employeeName")) + ")";
                    mail(s, email, "업무용 프로필 활성화", "activate/" + p.activationStatusToken);
                    return Json.obj("activationStatusToken", p.activationStatusToken);
                }
            }
            Model.PaymentProfile p = new Model.PaymentProfile();
            p.id = s.newId("profile");
            p.name = company[1] + " (" + Accounts.validateName(c.str("employeeName")) + ")";
            p.email = email;
            p.type = "BUSINESS";
            p.status = "DEACTIVATED";
            p.companyId = company[0];
            p.paymentMethodId = personalProfile(s, u).paymentMethodId;
            p.needsVerification = true;
            p.activationStatusToken = s.newToken();
            u.paymentProfiles.add(p);
            mail(s, email, "업무용 프로필 활성화", "activate/" + p.activationStatusToken);
            return Json.obj("activationStatusToken", p.activationStatusToken);
        });
        b.on("GetPaymentProfileWithActivationStatusToken", c -> {
            Model.User u = c.user();
            String token = c.str("activationStatusToken");
            for (Model.PaymentProfile p : u.paymentProfiles) {
                if (token.equals(p.activationStatusToken)) return Json.obj("paymentProfile", Dto.paymentProfile(u, p));
            }
            throw new ApiError(400, "PAYMENT_PROFILE_DOES_NOT_EXIST", "결제 프로필을 찾을 수 없습니다.");
        });
        b.on("SendBusinessPaymentProfileVerificationEmail", c -> {
            Model.User u = c.user();
            Model.PaymentProfile p = s.paymentProfile(u, c.str("paymentProfileId"));
            if (!"BUSINESS".equals(p.type)) throw ApiError.badRequest("업무용 프로필이 아닙니다.");
            p.verificationToken = s.newToken();
            p.needsVerification = true;
            mail(s, p.email, "업무용 프로필 재인증", "verify/" + p.verificationToken);
            return Json.obj();
        });

        b.on("ListFailedPayments", c -> Json.obj("failedPayments", Json.arr(s.failedPayments(c.user()), p -> Dto.payment(s, p))));
        b.on("GetPayment", c -> {
            Model.User u = c.user();
            Model.Payment p = s.payments.get(c.str("paymentId"));
            if (p == null || !p.userId.equals(u.id)) throw ApiError.notFound("payment");
            return Json.obj("payment", Dto.payment(s, p), "pgErrorMessage", Json.value(p.pgErrorMessage));
        });
        b.on("ResolveFailedPayment", c -> {
            Model.User u = c.user();
            Model.Payment p = s.payments.get(c.str("paymentId"));
            if (p == null || !p.userId.equals(u.id)) throw ApiError.notFound("payment");
            if (!"FAILED".equals(p.status)) throw ApiError.badRequest("이미 결제된 요금입니다.");
            String profileId = c.sv("paymentProfileId");
            if (profileId != null && p.paymentProfileId != null && !profileId.equals(p.paymentProfileId)) {
                Model.PaymentProfile prof = s.paymentProfile(u, profileId);
                if (prof.fixedMethod) throw new ApiError(400, "PAYMENT_PROFILE_CHANGED", "결제 프로필이 변경되었습니다.");
                p.paymentProfileId = prof.id;
            }
            Model.PaymentMethod m = s.paymentMethod(u, c.str("paymentMethodId"));
            p.paymentMethodId = m.id;
            settle(p, m);
            if (!"COMPLETED".equals(p.status)) throw new ApiError(400, "PAYMENT_METHOD_EXPIRED", p.pgErrorMessage);
            return Json.obj("payment", Dto.payment(s, p));
        });

        b.on("ListCoupons", c -> {
            Model.User u = c.user();
            u.couponNewBadge = false;
            String rideType = c.sv("rideType");
            List<Model.Coupon> list = new ArrayList<>();
            for (Model.Coupon cp : u.coupons) {
                if (rideType != null && !cp.availableTypes.isEmpty() && !cp.availableTypes.contains(rideType)) continue;
                if (cp.remainingUseCount <= 0 || s.now() >= cp.expiresAt) continue;
                list.add(cp);
            }
            int from = c.sv("nextToken") == null ? 0 : Integer.parseInt(c.sv("nextToken"));
            int limit = c.bool("glimpse") ? 3 : c.integer("limit", 50);
            int to = Math.min(list.size(), from + Math.max(1, limit));
            List<ObjectNode> out = new ArrayList<>();
            for (Model.Coupon cp : list.subList(Math.min(from, to), to)) out.add(Dto.coupon(s, cp));
            return Json.obj("coupons", out, "nextToken", to < list.size() ? Json.value(String.valueOf(to)) : null);
        });
        b.on("RegisterCoupon", c -> {
            Model.User u = c.user();
            String code = c.str("code").trim().toUpperCase();
            Catalog.CouponOffer offer = Catalog.COUPONS.get(code);
            if (offer == null) throw new ApiError(400, "RIDE_COUPON_NOT_FOUND", "존재하지 않는 쿠폰 코드입니다.");
            for (Model.Coupon cp : u.coupons) {
                if (cp.code.equals(code)) throw new ApiError(400, "RIDE_COUPON_REGISTER_FAILURE", "이미 등록한 쿠폰입니다.");
            }
            Model.Coupon cp = grantCoupon(s, u, offer);
            return Json.obj("coupon", Dto.coupon(s, cp), "popupBody", Json.value(cp.name + " 쿠폰이 등록되었습니다."));
        });
    }

    static boolean luhn(String number) {
        int sum = 0;
        boolean dbl = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    /** Every user has one personal profile, paid by their first card. */
    static Model.PaymentProfile personalProfile(State s, Model.User u) {
        for (Model.PaymentProfile p : u.paymentProfiles) if ("PERSONAL".equals(p.type)) return p;
        Model.PaymentProfile p = new Model.PaymentProfile();
        p.id = s.newId("profile");
        p.name = "개인";
        p.email = u.email;
        p.type = "PERSONAL";
        p.status = "ACTIVE";
        for (Model.PaymentMethod m : u.paymentMethods) if (!m.deleted && p.paymentMethodId == null) p.paymentMethodId = m.id;
        u.paymentProfiles.add(0, p);
        return p;
    }

    static Model.Coupon grantCoupon(State s, Model.User u, Catalog.CouponOffer offer) {
        Model.Coupon cp = new Model.Coupon();
        cp.id = s.newId("coupon");
        cp.code = offer.code;
        cp.name = offer.name;
        cp.benefitType = offer.benefitType;
        cp.benefitAmount = offer.benefitAmount;
        cp.maxBenefitAmount = offer.maxBenefitAmount;
        cp.totalUseCount = offer.uses;
        cp.remainingUseCount = offer.uses;
        cp.validAfter = s.now();
        cp.expiresAt = s.now() + offer.validDays * 24L * 3600 * 1000;
        cp.availableTypes = offer.types;
        cp.conditionText = offer.types.isEmpty() ? "모든 차량 유형" : String.join(", ", offer.types) + " 전용";
        u.coupons.add(cp);
        u.couponNewBadge = true;
        return cp;
    }

    static Model.Payment newPayment(State s, Model.Ride r, int amount, String description, String methodId, String profileId) {
        Model.Payment p = new Model.Payment();
        p.id = s.newId("payment");
        p.userId = r.userId;
        p.rideId = r.id;
        p.amount = amount;
        p.createdAt = s.now();
        p.description = description;
        p.paymentMethodId = methodId;
        p.paymentProfileId = profileId;
        s.payments.put(p.id, p);
        Model.User u = s.users.get(r.userId);
        Model.PaymentMethod m = null;
        for (Model.PaymentMethod pm : u.paymentMethods) if (pm.id.equals(methodId) && !pm.deleted) m = pm;
        settle(p, m);
        State.LOG.info("payment " + p.id + " " + Rides.won(amount) + " for " + r.id + ": " + p.status);
        return p;
    }

    /** A fare charged to the user's personal profile that the card company declined (the /stub/FailedPayment test hook). */
    static Model.Payment declinedFare(State s, Model.User u, int amount) {
        Model.PaymentProfile profile = personalProfile(s, u);
        Model.Payment p = new Model.Payment();
        p.id = s.newId("payment");
        p.userId = u.id;
        p.amount = amount;
        p.createdAt = s.now();
        p.description = "운행 요금";
        p.paymentMethodId = profile.paymentMethodId;
        p.paymentProfileId = profile.id;
        p.status = "FAILED";
        p.pgErrorMessage = "카드사에서 승인을 거절했습니다.";
        s.payments.put(p.id, p);
        State.LOG.info("payment " + p.id + " " + Rides.won(amount) + " declined (stub)");
        return p;
    }

    /** Charges the ride's fare to its payment method. */
    static void charge(State s, Model.Ride r, int amount, String description) {
        if (amount <= 0) return;
        r.paymentId = newPayment(s, r, amount, description, r.paymentMethodId, r.paymentProfileId).id;
    }

    /** A charge goes through when the card is still registered, active and not past its expiry. */
    static void settle(Model.Payment p, Model.PaymentMethod m) {
        if (m == null) {
            p.status = "FAILED";
            p.pgErrorMessage = "결제수단이 삭제되어 결제하지 못했습니다.";
        } else if (YearMonth.of(m.expiryYear, m.expiryMonth).isBefore(YearMonth.now())) {
            m.status = "EXPIRED";
            p.status = "FAILED";
            p.pgErrorMessage = "카드 유효기간이 지났습니다.";
        } else if (!"ACTIVE".equals(m.status)) {
            p.status = "FAILED";
            p.pgErrorMessage = "사용할 수 없는 카드입니다.";
        } else {
            p.status = "COMPLETED";
            p.pgErrorMessage = null;
        }
    }

    /** "Sends" an e-mail: logs it with the link the recipient opens (served by the REST server under /mail/). */
    private static void mail(State s, String to, String subject, String path) {
        State.LOG.info("mail to " + to + ": " + subject + " " + s.baseUrl + "mail/" + path);
    }

    /** Opens a link from one of the e-mails above: activates or re-verifies the business profile. */
    static String openMailLink(State s, String kind, String token) {
        for (Model.User u : s.users.values()) {
            for (Model.PaymentProfile p : u.paymentProfiles) {
                boolean activation = "activate".equals(kind) && token.equals(p.activationStatusToken);
                boolean verification = "verify".equals(kind) && token.equals(p.verificationToken);
                if ((activation || verification) && !"DELETED".equals(p.status)) {
                    p.status = "ACTIVE";
                    p.needsVerification = false;
                    p.verificationToken = null;
                    State.LOG.info("business profile " + p.id + " " + (activation ? "activated" : "verified"));
                    return p.name + " 프로필이 " + (activation ? "활성화" : "인증") + "되었습니다.";
                }
            }
        }
        return null;
    }
}
