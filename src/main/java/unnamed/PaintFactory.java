/*
 * Zero-argument function that builds a new Paint on each call and colors it from a resource
 * resolved against the owner's context. Index 0 uses gray200, 1 gray800 and 2 white, with a
 * RideHistoryRouteLocationView owner. Index 3 uses gray80, with a RideHistoryRouteView owner.
 */
package unnamed;

import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import app.ridehistory.di.RideHistoryRouteLocationView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.main.menu.ride_history.RideHistoryRouteView;

public final class PaintFactory extends Lambda implements Function0 {
    public final int index;
    /**
     * Its required type depends on index: 0 to 2 need a RideHistoryRouteLocationView and 3 a
     * RideHistoryRouteView. A mismatched pair fails with ClassCastException when invoked.
     */
    public final Object owner;

    @Override
    public final Object invoke() {
        // The Paint is made before the switch, so an unknown index throws after allocating it.
        Paint paint = new Paint();
        int color;
        switch (this.index) {
            case 0:
                color = ContextCompat.getColor(((RideHistoryRouteLocationView) this.owner).getContext(), R.color.gray200);
                break;
            case 1:
                color = ContextCompat.getColor(((RideHistoryRouteLocationView) this.owner).getContext(), R.color.gray800);
                break;
            case 2:
                color = ContextCompat.getColor(((RideHistoryRouteLocationView) this.owner).getContext(), R.color.white);
                break;
            case 3:
                color = ContextCompat.getColor(((RideHistoryRouteView) this.owner).getContext(), R.color.gray80);
                break;
            default:
                // Any index outside 0 to 3 throws NullPointerException.
                throw null;
        }
        paint.setColor(color);
        return paint;
    }

    public PaintFactory(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }
}
