// Stand-in for the app's backend: moves each ride through its states on a timer (dispatch, driving to the
// pickup, arrival, pick-up, driving to the destination, drop-off with the fare) and sends every change
// and the car's position to the ride's event stream.
package backend.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Simulator {
    /** Length of one simulation step; each leg of driving takes about LEG_STEPS steps. */
    static long stepMillis = Long.getLong("stepMillis", 3000);
    static final int LEG_STEPS = 4;
    static final long SCHEDULED_DISPATCH_AHEAD_MS = 15 * 60 * 1000;

    private final State s;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ride-simulator");
        t.setDaemon(true);
        return t;
    });

    Simulator(State s) {
        this.s = s;
    }

    void start() {
        timer.scheduleAtFixedRate(() -> {
            try {
                synchronized (s) {
                    step();
                }
            } catch (Throwable e) {
                State.LOG.severe("simulator: " + e);
                e.printStackTrace();
            }
        }, stepMillis, stepMillis, TimeUnit.MILLISECONDS);
    }

    void step() {
        for (Model.Ride r : new ArrayList<>(s.rides.values())) {
            switch (r.status) {
                case "CONFIRMED" -> {
                    if (s.now() >= r.scheduledPickUpAt - SCHEDULED_DISPATCH_AHEAD_MS) {
                        r.status = "PENDING";
                        s.rideChanged(r);
                    }
                }
                case "PENDING" -> dispatch(r);
                case "ACCEPTED" -> {
                    if (drive(r)) {
                        r.status = "ARRIVED";
                        r.arrivedAt = s.now();
                        r.car.speed = 0;
                        s.rideChanged(r);
                    }
                }
                case "ARRIVED" -> {
                    // The rider gets in one step after the car arrived (a late rider keeps it waiting).
                    if (s.users.get(r.userId).late) continue;
                    r.status = "PICKED_UP";
                    r.pickedUpAt = s.now();
                    r.pickup = new Model.Loc(r.car.lat, r.car.lng, r.origin.name, r.origin.address, r.origin.siDo, r.origin.siGunGu);
                    r.path = new ArrayList<>(r.waypoints);
                    r.path.add(r.destination);
                    startLeg(r);
                    s.rideChanged(r);
                }
                case "PICKED_UP" -> {
                    if (drive(r)) dropOff(r);
                }
                default -> {
                }
            }
        }
    }

    private void dispatch(Model.Ride r) {
        r.dispatchAttempts++;
        // Drivers of the common types turn down long trips (Rides.declinedByDrivers): such a request finds nobody.
        boolean declined = Rides.declinedByDrivers(r.type, r.origin, r.destination);
        Model.FleetCar car = declined ? null : Rides.nearestFreeCar(s, r.origin, r.type);
        if (car != null) {
            car.busyWithRide = r.id;
            r.car = car;
            r.status = "ACCEPTED";
            r.acceptedAt = s.now();
            r.path = new ArrayList<>(List.of(r.origin));
            startLeg(r);
            State.LOG.info("ride " + r.id + " matched with " + car.driverName + " (" + car.licensePlate + ")");
            s.rideChanged(r);
            return;
        }
        int attempts = declined ? Rides.DECLINED_DISPATCH_ATTEMPTS : Rides.DISPATCH_ATTEMPTS;
        // The alternative is suggested while the ride is still pending (the app offers it on the pending screen),
        // one attempt before the request times out.
        if (r.dispatchAttempts == attempts - 1) suggestAlternative(r);
        if (r.dispatchAttempts >= attempts) {
            Rides.cancel(s, r, "DISPATCH_TIMEOUT", "NO_CANCELLATION_FEE", 0);
        }
    }

    private void suggestAlternative(Model.Ride r) {
        Model.User u = s.users.get(r.userId);
        for (String type : Rides.alternativeTypes(s, r)) {
            Model.AlternativeSuggestion a = new Model.AlternativeSuggestion();
            a.token = s.newToken();
            a.userId = u.id;
            a.fromRideId = r.id;
            a.rideType = type;
            a.estimation = Rides.estimate(s, u, Catalog.rideType(type), r.origin, r.destination, r.waypoints, null);
            s.suggestions.put(a.token, a);
            s.publish(r.id, "DATA", Json.write(Json.obj("alternativeRideSuggestion", Json.obj("rideType", type,
                    "estimation", Dto.estimation(a.estimation, a.estimation.cost, null), "token", a.token))));
            break;
        }
    }

    private static void startLeg(Model.Ride r) {
        Model.Loc target = r.path.get(0);
        double d = Geo.distance(r.car.lat, r.car.lng, target.lat, target.lng);
        r.legStep = Math.max(30, d / LEG_STEPS);
    }

    /** Moves the car one step along its path; true when the last point is reached. */
    private boolean drive(Model.Ride r) {
        Model.FleetCar car = r.car;
        Model.Loc here = new Model.Loc(car.lat, car.lng);
        Model.Loc target = r.path.get(0);
        double d = Geo.distance(here, target);
        double move = Math.min(d, r.legStep);
        if (d > 0) {
            car.bearing = Geo.bearing(here, target);
            Model.Loc next = Geo.toward(here, target, move / d);
            car.lat = next.lat;
            car.lng = next.lng;
        }
        // The simulated clock runs faster than real time; the reported speed stays a city driving speed.
        car.speed = move > 0 ? Geo.CITY_SPEED : 0;
        if ("PICKED_UP".equals(r.status)) r.drivenMeters += move * Geo.ROAD_FACTOR;
        if (move >= d) {
            r.path.remove(0);
            if (r.path.isEmpty()) return true;
            startLeg(r);
        }
        s.publish(r.id, "DATA", Json.write(Json.obj("rideLocationChanged", Json.obj("location", Dto.vehicleLocation(car)))));
        return false;
    }

    private void dropOff(Model.Ride r) {
        Model.User u = s.users.get(r.userId);
        Catalog.RideType t = Catalog.rideType(r.type);
        int meters = (int) Math.round(r.drivenMeters);
        int fare = t.fare(meters, Geo.driveSeconds(meters));
        int total = Rides.discounted(s, u, r.couponId, r.type, fare);
        r.receiptLines = new ArrayList<>();
        r.receiptLines.add(new Object[]{"DRIVING", "운행 요금", fare});
        if (total < fare) {
            Model.Coupon c = s.coupon(u, r.couponId);
            r.receiptLines.add(new Object[]{"DISCOUNT", c.name, total - fare});
            c.remainingUseCount--;
        }
        r.totalPrice = total;
        r.status = "DROPPED_OFF";
        r.droppedOffAt = s.now();
        r.dropoff = new Model.Loc(r.car.lat, r.car.lng, r.destination.name, r.destination.address, r.destination.siDo,
                r.destination.siGunGu);
        r.car.busyWithRide = null;
        r.car.speed = 0;
        Payments.charge(s, r, total, t.name + " 운행 요금");
        State.LOG.info("ride " + r.id + " dropped off: " + meters + " m, " + Rides.won(total));
        s.rideChanged(r);
    }
}
