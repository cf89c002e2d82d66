/*
 * RxJava function that ignores its input and always returns the UserGetRideAvailabilityResult
 * captured at construction. Indices 0 and 1 behave the same.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Function;

import kr.co.talvatix.tada.model.server.UserGetRideAvailabilityResult;

public final class RideAvailabilityMapper<T, R> implements Function<T, R> {
    public final int index;
    public final Object result;

    @Override
    public final R apply(T it) {
        switch (this.index) {
            case 0:
                // The cast to UserGetRideAvailabilityResult checks the stored value on each call;
                // the cast to R is unchecked.
                return (R) (UserGetRideAvailabilityResult) this.result;
            case 1:
                return (R) (UserGetRideAvailabilityResult) this.result;
            default:
                throw null;
        }
    }

    public RideAvailabilityMapper(int i, Object obj) {
        this.index = i;
        this.result = obj;
    }
}
