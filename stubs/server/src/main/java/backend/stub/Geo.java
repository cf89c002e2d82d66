// Stand-in for the app's backend: distances and a small built-in place table, used for place search,
// addresses from coordinates, the service area and route estimates.
package backend.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class Geo {
    private Geo() {
    }

    /** Centre of the service area and its radius. */
    static final double CENTER_LAT = 37.5663;
    static final double CENTER_LNG = 126.9779;
    static final double SERVICE_RADIUS_METERS = 60_000;
    /** Roads are longer than the straight line between two points. */
    static final double ROAD_FACTOR = 1.3;
    /** Average city driving speed, m/s (about 27 km/h). */
    static final double CITY_SPEED = 7.5;

    static final List<Model.Loc> PLACES = new ArrayList<>();

    private static void place(String name, String address, String gu, double lat, double lng) {
        PLACES.add(new Model.Loc(lat, lng, name, address,
                address.startsWith("경기") ? "경기도" : address.startsWith("인천") ? "인천광역시" : "서울특별시", gu));
    }

    static {
        place("서울역", "서울특별시 용산구 한강대로 405", "용산구", 37.5547, 126.9707);
        place("서울시청", "서울특별시 중구 세종대로 110", "중구", 37.5663, 126.9779);
        place("광화문광장", "서울특별시 종로구 세종대로 172", "종로구", 37.5725, 126.9769);
        place("명동역", "서울특별시 중구 퇴계로 126", "중구", 37.5609, 126.9863);
        place("동대문디자인플라자", "서울특별시 중구 을지로 281", "중구", 37.5665, 127.0092);
        place("N서울타워", "서울특별시 용산구 남산공원길 105", "용산구", 37.5512, 126.9882);
        place("이태원역", "서울특별시 용산구 이태원로 177", "용산구", 37.5345, 126.9946);
        place("용산역", "서울특별시 용산구 한강대로23길 55", "용산구", 37.5298, 126.9648);
        place("홍대입구역", "서울특별시 마포구 양화로 160", "마포구", 37.5572, 126.9245);
        place("신촌역", "서울특별시 서대문구 신촌로 90", "서대문구", 37.5552, 126.9369);
        place("여의도공원", "서울특별시 영등포구 여의공원로 68", "영등포구", 37.5256, 126.9221);
        place("김포공항", "서울특별시 강서구 하늘길 38", "강서구", 37.5587, 126.7945);
        place("강남역", "서울특별시 강남구 강남대로 396", "강남구", 37.4979, 127.0276);
        place("코엑스", "서울특별시 강남구 영동대로 513", "강남구", 37.5115, 127.0595);
        place("고속터미널역", "서울특별시 서초구 신반포로 194", "서초구", 37.5049, 127.0049);
        place("사당역", "서울특별시 동작구 동작대로 3", "동작구", 37.4765, 126.9816);
        place("서울대학교", "서울특별시 관악구 관악로 1", "관악구", 37.4599, 126.9519);
        place("잠실역", "서울특별시 송파구 올림픽로 265", "송파구", 37.5133, 127.1001);
        place("롯데월드타워", "서울특별시 송파구 올림픽로 300", "송파구", 37.5126, 127.1025);
        place("건대입구역", "서울특별시 광진구 아차산로 243", "광진구", 37.5404, 127.0692);
        place("서울숲", "서울특별시 성동구 뚝섬로 273", "성동구", 37.5444, 127.0374);
        place("청량리역", "서울특별시 동대문구 왕산로 214", "동대문구", 37.5802, 127.0470);
        place("노원역", "서울특별시 노원구 상계로 69", "노원구", 37.6551, 127.0613);
        place("판교역", "경기도 성남시 분당구 판교역로 160", "성남시 분당구", 37.3948, 127.1112);
        place("수원역", "경기도 수원시 팔달구 덕영대로 924", "수원시 팔달구", 37.2660, 127.0000);
        place("인천국제공항", "인천광역시 중구 공항로 272", "중구", 37.4602, 126.4407);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000;
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double distance(Model.Loc a, Model.Loc b) {
        return distance(a.lat, a.lng, b.lat, b.lng);
    }

    static double bearing(Model.Loc a, Model.Loc b) {
        double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat), dl = Math.toRadians(b.lng - a.lng);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** Road distance of a route through its points, in metres. */
    static int routeMeters(List<Model.Loc> points) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) sum += distance(points.get(i - 1), points.get(i));
        return (int) Math.round(sum * ROAD_FACTOR);
    }

    static int driveSeconds(int meters) {
        return (int) Math.round(meters / CITY_SPEED) + 60;
    }

    static boolean inServiceArea(Model.Loc l) {
        return distance(l.lat, l.lng, CENTER_LAT, CENTER_LNG) <= SERVICE_RADIUS_METERS;
    }

    static Model.Loc nearestPlace(double lat, double lng) {
        return PLACES.stream().min(Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng))).orElseThrow();
    }

    /** Address of a coordinate: the place itself when within 150 m, else the area around the nearest place. */
    static Model.Loc reverseGeocode(double lat, double lng) {
        Model.Loc near = nearestPlace(lat, lng);
        double d = distance(lat, lng, near.lat, near.lng);
        if (d <= 150) {
            return new Model.Loc(lat, lng, near.name, near.address, near.siDo, near.siGunGu);
        }
        String direction = compass(bearing(near, new Model.Loc(lat, lng)));
        String name = String.format(Locale.ROOT, "%s %s쪽 %dm", near.name, direction, Math.round(d / 10) * 10);
        String address = near.siDo + " " + near.siGunGu;
        return new Model.Loc(lat, lng, name, address, near.siDo, near.siGunGu);
    }

    private static String compass(double bearing) {
        String[] names = {"북", "북동", "동", "남동", "남", "남서", "서", "북서"};
        return names[(int) Math.round(bearing / 45) % 8];
    }

    /** Places whose name or address holds every word of the keyword, nearest to the hint first. */
    static List<Model.Loc> search(String keyword, Model.Loc near) {
        String[] words = keyword.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<Model.Loc> out = new ArrayList<>();
        for (Model.Loc p : PLACES) {
            String text = (p.name + " " + p.address).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) if (!w.isEmpty() && !text.contains(w)) all = false;
            if (all && !keyword.isBlank()) out.add(p);
        }
        if (near != null) out.sort(Comparator.comparingDouble(p -> distance(p, near)));
        return out;
    }

    /** A point the given fraction of the way from a to b. */
    static Model.Loc toward(Model.Loc a, Model.Loc b, double fraction) {
        return new Model.Loc(a.lat + (b.lat - a.lat) * fraction, a.lng + (b.lng - a.lng) * fraction);
    }
}
