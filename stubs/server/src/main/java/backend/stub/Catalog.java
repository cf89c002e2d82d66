// Stand-in for the app's backend: the fixed tables a real backend keeps in its database (ride types and
// their fares, coupon codes, terms, car makers, business companies).
package backend.stub;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    private Catalog() {
    }

    static final class RideType {
        final String value;
        final String name;
        final String description;
        final int seats;
        final int baseFare;
        final int perKm;
        final int perMinute;
        final int cancellationFee;
        final int noShowFee;
        final boolean synovia;

        RideType(String value, String name, String description, int seats, int baseFare, int perKm, int perMinute,
                 int cancellationFee, int noShowFee, boolean synovia) {
            this.value = value;
            this.name = name;
            this.description = description;
            this.seats = seats;
            this.baseFare = baseFare;
            this.perKm = perKm;
            this.perMinute = perMinute;
            this.cancellationFee = cancellationFee;
            this.noShowFee = noShowFee;
            this.synovia = synovia;
        }

        /** Fare in KRW for a route, rounded to 100 won. */
        int fare(int meters, int seconds) {
            double fare = baseFare + perKm * (meters / 1000.0) + perMinute * (seconds / 60.0);
            return (int) (Math.round(fare / 100.0) * 100);
        }
    }

    static final Map<String, RideType> RIDE_TYPES = new LinkedHashMap<>();

    private static void type(RideType t) {
        RIDE_TYPES.put(t.value, t);
    }

    static {
        type(new RideType("LITE", "라이트", "가까운 택시를 빠르게 배차합니다", 4, 3800, 1000, 150, 2000, 3000, false));
        type(new RideType("BASIC", "베이직", "넓은 11인승 승합차", 7, 4800, 1200, 200, 3000, 5000, false));
        type(new RideType("PREMIUM", "프리미엄", "고급 세단과 숙련된 기사", 4, 6000, 1800, 250, 5000, 8000, false));
        type(new RideType("ASSIST", "어시스트", "이동 지원이 필요한 분을 위한 차량", 4, 3800, 1000, 150, 2000, 3000, false));
        type(new RideType("SYNOVIA", "대리운전", "내 차를 기사님이 운전합니다", 0, 10000, 1500, 100, 5000, 10000, true));
    }

    static RideType rideType(String value) {
        RideType t = RIDE_TYPES.get(value);
        if (t == null) throw new ApiError(400, "UNAVAILABLE_RIDE_TYPE", "알 수 없는 차량 유형입니다: " + value);
        return t;
    }

    /** A coupon code users can register: name, benefit type, amount (won or percent), cap, uses, days valid, types. */
    static final class CouponOffer {
        final String code;
        final String name;
        final String benefitType;
        final int benefitAmount;
        final int maxBenefitAmount;
        final int uses;
        final int validDays;
        final List<String> types;

        CouponOffer(String code, String name, String benefitType, int benefitAmount, int maxBenefitAmount, int uses,
                    int validDays, List<String> types) {
            this.code = code;
            this.name = name;
            this.benefitType = benefitType;
            this.benefitAmount = benefitAmount;
            this.maxBenefitAmount = maxBenefitAmount;
            this.uses = uses;
            this.validDays = validDays;
            this.types = types;
        }
    }

    static final Map<String, CouponOffer> COUPONS = new LinkedHashMap<>();

    private static void coupon(CouponOffer c) {
        COUPONS.put(c.code, c);
    }

    static {
        coupon(new CouponOffer("WELCOME5000", "가입 환영 5,000원 할인", "DISCOUNT_AMOUNT", 5000, 5000, 1, 30, List.of()));
        coupon(new CouponOffer("RIDE10", "10% 할인 (최대 3,000원)", "DISCOUNT_RATE", 10, 3000, 3, 14, List.of()));
        coupon(new CouponOffer("PREMIUM20", "프리미엄 20% 할인 (최대 5,000원)", "DISCOUNT_RATE", 20, 5000, 2, 14, List.of("PREMIUM")));
        coupon(new CouponOffer("NIGHT3000", "3,000원 할인", "DISCOUNT_AMOUNT", 3000, 3000, 5, 7, List.of("LITE", "BASIC")));
    }

    /** Code of the coupon given to new users who accept the marketing terms. */
    static final String MARKETING_EVENT_COUPON = "WELCOME5000";

    /** Terms: id, name, required. The version goes up when they change (then users get the QuataTix popup). */
    static final String[][] TERMS = {
            {"service", "서비스 이용약관 동의", "true"},
            {"privacy", "개인정보 수집 및 이용 동의", "true"},
            {"location", "위치기반서비스 이용약관 동의", "true"},
            {"marketing", "마케팅 정보 수신 동의", "false"},
    };
    static final String MARKETING_TERMS_ID = "marketing";
    static final int TERMS_VERSION = Integer.getInteger("termsVersion", 1);

    /** License areas a plate may start with. */
    static final List<String> LICENSE_AREAS = List.of("서울", "부산", "대구", "인천", "광주", "대전", "울산", "세종", "경기", "강원",
            "충북", "충남", "경북", "경남", "전북", "전남", "제주");

    static final Map<String, Map<String, List<Integer>>> VEHICLE_MODELS = new LinkedHashMap<>();

    private static void model(String maker, String model, Integer... seats) {
        VEHICLE_MODELS.computeIfAbsent(maker, k -> new LinkedHashMap<>()).put(model, List.of(seats));
    }

    static {
        model("현대", "아반떼", 5);
        model("현대", "쏘나타", 5);
        model("현대", "그랜저", 5);
        model("현대", "스타리아", 9, 11);
        model("기아", "K5", 5);
        model("기아", "K8", 5);
        model("기아", "카니발", 7, 9, 11);
        model("기아", "쏘렌토", 5, 7);
        model("제네시스", "G80", 5);
        model("제네시스", "GV80", 5, 7);
        model("르노코리아", "SM6", 5);
        model("쉐보레", "트래버스", 7);
    }

    /** Business companies: id, name, e-mail domain. */
    static final String[][] COMPANIES = {
            {"biz-1", "예시상사", "example.com"},
            {"biz-2", "샘플전자", "sample.co.kr"},
            {"biz-3", "테스트물산", "test.kr"},
    };

    /** Card publisher from the first digit(s) of the number. */
    static String cardPublisher(String number) {
        if (number.startsWith("4")) return "VISA";
        if (number.startsWith("5")) return "MASTER";
        if (number.startsWith("34") || number.startsWith("37")) return "AMEX";
        if (number.startsWith("35")) return "JCB";
        if (number.startsWith("9")) return "국내전용";
        return "기타";
    }
}
