// Stand-in for the app's backend: place search, addresses from coordinates, pickup points, availability,
// nearby vehicles on the map, favourite places and the user's own vehicles.
package backend.stub;

import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Registers the place, favourite and user-vehicle calls on the backend; each handler reads its
 * request from the call, looks up the caller with user(), reads or changes the shared state and
 * answers with a JSON object, throwing ApiError on bad input. Route availability needs an origin
 * inside the service area, with the destination and every waypoint within twice the service radius
 * of it. A pickup within 100 m of a known place snaps to that place. Nearby vehicles are those
 * within 3000 m that are not busy and match the requested ride types (all types when the list is
 * empty), nearest first, at most 20. Home and work favourites replace any earlier one of the same
 * type.
 */
final class Places {
    private Places() {
    }

    static void register(Backend b) {
        State s = b.state;

        b.on("SearchPlaces", c -> {
            c.user();
            Model.Loc near = null;
            if (c.node("hint") != null) near = Model.Loc.fromJson(c.node("hint").get("location"));
            List<ObjectNode> places = new ArrayList<>();
            for (Model.Loc p : Geo.search(c.str("keyword"), near)) {
                places.add(Json.obj("name", p.name, "address", p.address, "location", Dto.loc(p)));
            }
            return Json.obj("places", places);
        });

        b.on("GetAddress", c -> {
            c.user();
            Model.Loc at = c.requiredLoc("location");
            return Json.obj("location", Dto.loc(Geo.reverseGeocode(at.lat, at.lng)));
        });

        b.on("GetRideAvailability", c -> {
            c.user();
            Map.Entry<String, String> issue = availabilityIssue(c.loc("origin"), c.loc("destination"), c.locs("waypoints"));
            return Json.obj("isAvailable", issue == null, "issue", issue == null ? null : issue(issue));
        });

        b.on("GetPickupPoint", c -> {
            c.user();
            Model.Loc origin = c.requiredLoc("origin");
            if (!Geo.inServiceArea(origin)) {
                return Json.obj("isAvailable", false, "message", Json.value("서비스 지역이 아닙니다."));
            }
            // Snaps the pickup to a known place close by (stations and landmarks have pickup zones).
            Model.Loc near = Geo.nearestPlace(origin.lat, origin.lng);
            double d = Geo.distance(origin, near);
            Model.Loc pickup = d <= 100 ? near : Geo.reverseGeocode(origin.lat, origin.lng);
            if (d > 100 && !origin.name.isEmpty()) {
                pickup = new Model.Loc(origin.lat, origin.lng, origin.name, origin.address, origin.siDo, origin.siGunGu);
            }
            String token = s.newToken();
            return Json.obj("isAvailable", true, "pickupPoint", Dto.loc(pickup),
                    "message", d <= 100 ? Json.value(near.name + " 승차 지점에서 탑승해 주세요.") : null,
                    "pickupPointToken", Json.value(token));
        });

        b.on("ListNearbyVehicles", c -> {
            c.user();
            Model.Loc at = c.requiredLoc("location");
            List<String> types = c.strings("rideTypes");
            List<ObjectNode> out = new ArrayList<>();
            List<Model.FleetCar> cars = Fleet.around(s, at, 3000);
            cars.sort(Comparator.comparingDouble(car -> Geo.distance(at.lat, at.lng, car.lat, car.lng)));
            for (Model.FleetCar car : cars) {
                if (car.busyWithRide != null || (!types.isEmpty() && !types.contains(car.rideType))) continue;
                out.add(Json.obj("rideType", car.rideType, "lng", car.lng, "lat", car.lat, "bearing", car.bearing,
                        "speedMeterPerSecond", car.speed));
                if (out.size() >= 20) break;
            }
            return Json.obj("vehicleLocations", out);
        });

        b.on("ListFavoritePlaces", c -> Json.obj("favoritePlaces", Json.arr(c.user().favorites, Dto::favorite)));
        b.on("CreateFavoritePlace", c -> {
            Model.User u = c.user();
            String type = c.optStr("type") == null ? "CUSTOM" : c.optStr("type");
            if (!"CUSTOM".equals(type)) {
                // Home and work exist once: a new one replaces the old.
                u.favorites.removeIf(f -> type.equals(f.type));
            }
            Model.Favorite f = new Model.Favorite();
            f.id = s.newId("fav");
            f.type = type;
            f.name = c.sv("name");
            f.location = c.requiredLoc("location");
            u.favorites.add(f);
            return Json.obj("favoritePlace", Dto.favorite(f));
        });
        b.on("UpdateFavoritePlace", c -> {
            Model.Favorite f = favorite(c.user(), c.str("favoritePlaceId"));
            if (c.node("name") != null) f.name = c.sv("name");
            if (c.loc("location") != null) f.location = c.loc("location");
            return Json.obj("favoritePlace", Dto.favorite(f));
        });
        b.on("DeleteFavoritePlace", c -> {
            Model.User u = c.user();
            u.favorites.remove(favorite(u, c.str("favoritePlaceId")));
            return Json.obj();
        });

        b.on("ListVehicleManufacturers", c -> {
            c.user();
            return Json.obj("manufacturers", new ArrayList<>(Catalog.VEHICLE_MODELS.keySet()));
        });
        b.on("ListVehicleModels", c -> {
            c.user();
            String maker = c.str("manufacturer");
            Map<String, List<Integer>> models = Catalog.VEHICLE_MODELS.get(maker);
            if (models == null) throw ApiError.notFound("manufacturer " + maker);
            List<ObjectNode> out = new ArrayList<>();
            models.forEach((model, seats) -> out.add(Json.obj("model", model, "availableSeats", seats)));
            return Json.obj("manufacturer", maker, "models", out);
        });
        b.on("CreateUserVehicle", c -> {
            Model.User u = c.user();
            String maker = c.str("manufacturer"), model = c.str("model");
            int seats = c.integer("seats", 0);
            Map<String, List<Integer>> models = Catalog.VEHICLE_MODELS.get(maker);
            if (models == null || !models.containsKey(model)) throw ApiError.badRequest("등록할 수 없는 차종입니다.");
            if (!models.get(model).contains(seats)) throw ApiError.badRequest(model + "은(는) " + seats + "인승이 없습니다.");
            String plate = c.str("licensePlate").replaceAll("\\s", "");
            // A plate may start with its license area (older plates: 서울12가3456).
            String area = Catalog.LICENSE_AREAS.stream().filter(plate::startsWith).findFirst().orElse("");
            if (!plate.substring(area.length()).matches("\\d{2,3}[가-힣]\\d{4}")) {
                throw ApiError.badRequest("차량 번호를 확인해 주세요. (예: 12가3456)");
            }
            for (Model.Vehicle v : u.vehicles) {
                if (v.licensePlate.equals(plate)) throw ApiError.badRequest("이미 등록된 차량입니다.");
            }
            Model.Vehicle v = new Model.Vehicle();
            v.id = s.newId("vehicle");
            v.manufacturer = maker;
            v.model = model;
            v.gearType = c.optStr("gearType") == null ? "AUTO" : c.optStr("gearType");
            v.licensePlate = plate;
            v.seats = seats;
            u.vehicles.add(v);
            return Json.obj("vehicle", Dto.userVehicle(v));
        });
        b.on("ListUserVehicles", c -> Json.obj("vehicles", Json.arr(c.user().vehicles, Dto::userVehicle)));
        b.on("DeleteUserVehicle", c -> {
            Model.User u = c.user();
            String id = c.str("userVehicleId");
            for (Model.Ride r : s.rides.values()) {
                if (id.equals(r.userVehicleId) && Rides.ACTIVE.contains(r.status)) {
                    throw ApiError.badRequest("진행 중인 호출에 사용 중인 차량입니다.");
                }
            }
            if (!u.vehicles.removeIf(v -> v.id.equals(id))) throw ApiError.notFound("vehicle " + id);
            return Json.obj();
        });
    }

    static Model.Favorite favorite(Model.User u, String id) {
        for (Model.Favorite f : u.favorites) if (f.id.equals(id)) return f;
        throw ApiError.notFound("favorite place " + id);
    }

    /** Why a route can't be served (issue type and message), or null when it can. */
    static Map.Entry<String, String> availabilityIssue(Model.Loc origin, Model.Loc destination, List<Model.Loc> waypoints) {
        if (origin == null) return Map.entry("UNAVAILABLE_ORIGIN", "출발지를 설정해 주세요.");
        if (!Geo.inServiceArea(origin)) return Map.entry("UNAVAILABLE_ORIGIN", "출발지가 서비스 지역이 아닙니다.");
        if (destination != null && Geo.distance(origin, destination) > 2 * Geo.SERVICE_RADIUS_METERS) {
            return Map.entry("UNAVAILABLE_DESTINATION", "도착지가 너무 멉니다.");
        }
        for (Model.Loc w : waypoints) {
            if (Geo.distance(origin, w) > 2 * Geo.SERVICE_RADIUS_METERS) return Map.entry("UNAVAILABLE_WAYPOINTS", "경유지가 너무 멉니다.");
        }
        return null;
    }

    static ObjectNode issue(Map.Entry<String, String> issue) {
        return Json.obj("type", issue.getKey(), "message", issue.getValue(), "title", "호출할 수 없습니다");
    }
}
