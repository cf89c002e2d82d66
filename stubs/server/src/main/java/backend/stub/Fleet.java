// Stand-in for the app's backend: the simulated drivers and cars, created per map cell the first time a
// place nearby is asked for, so that nearby vehicles and dispatch have something real to work with.
package backend.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class Fleet {
    private Fleet() {
    }

    /** Cell size in degrees (about 2 km). */
    static final double CELL = 0.02;
    static final String[] TYPES = {"LITE", "BASIC", "PREMIUM", "LITE", "ASSIST", "BASIC", "SYNOVIA", "LITE"};
    static final String[] SURNAMES = {"김", "이", "박", "최", "정", "강", "조", "윤", "장", "임"};
    static final String[] GIVEN = {"민준", "서연", "도윤", "지우", "현우", "하은", "준호", "수빈", "성민", "영희"};
    static final String[] HANGUL = {"가", "나", "다", "라", "마", "바", "사", "아", "자", "하"};

    static List<Model.FleetCar> around(State s, Model.Loc at, double radius) {
        long cx = Math.round(at.lat / CELL), cy = Math.round(at.lng / CELL);
        List<Model.FleetCar> out = new ArrayList<>();
        for (long x = cx - 1; x <= cx + 1; x++) for (long y = cy - 1; y <= cy + 1; y++) populate(s, x, y);
        for (Model.FleetCar car : s.fleet.values()) {
            if (Geo.distance(at.lat, at.lng, car.lat, car.lng) <= radius) out.add(car);
        }
        return out;
    }

    private static void populate(State s, long x, long y) {
        long key = x * 1_000_003L + y;
        if (s.fleetCells.put(key, Boolean.TRUE) != null) return;
        Random r = new Random(key);
        for (String type : TYPES) {
            Model.FleetCar car = new Model.FleetCar();
            car.id = s.newId("car");
            car.rideType = type;
            car.driverId = s.newId("driver");
            car.driverName = SURNAMES[r.nextInt(SURNAMES.length)] + GIVEN[r.nextInt(GIVEN.length)];
            car.driverPhone = String.format("+8210%04d%04d", r.nextInt(10000), r.nextInt(10000));
            car.model = switch (type) {
                case "BASIC" -> "카니발";
                case "PREMIUM" -> "G80";
                case "ASSIST" -> "스타리아";
                default -> "쏘나타";
            };
            car.licensePlate = String.format("%d%s%04d", 10 + r.nextInt(90), HANGUL[r.nextInt(HANGUL.length)], r.nextInt(10000));
            car.iconColor = "PREMIUM".equals(type) ? "DARK" : "LIGHT";
            car.lat = (x - 0.5 + r.nextDouble()) * CELL;
            car.lng = (y - 0.5 + r.nextDouble()) * CELL;
            car.bearing = r.nextInt(360);
            car.speed = 0;
            // On the app's 10-point scale (twice the stars), as riders' reviews are: 9.0 to 10.0.
            car.rating = 9 + r.nextInt(6) / 5.0;
            s.fleet.put(car.id, car);
        }
    }
}
