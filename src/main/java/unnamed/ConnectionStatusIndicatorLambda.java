/*
 * Supplies spring animations for the scale of a ConnectionStatusView's notification container,
 * which is reached through the view's static accessNotiContainer helper. Case 0 animates SCALE_X
 * and case 1 animates SCALE_Y, and both cases use the same spring settings.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.dynamicanimation.animation.DynamicAnimation;

/* Builds the spring animation of the notification container; the index selects the animated property. */
public final class ConnectionStatusIndicatorLambda extends Lambda implements Function0 {
    public final int index;
    public final Object target;

    public ConnectionStatusIndicatorLambda(int i, Object obj) {
        super(0);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Each invoke builds a new animation object, so a caller that needs one shared
                // instance must keep the result.
                SpringAnimation dVar = new SpringAnimation(ConnectionStatusView.accessNotiContainer((ConnectionStatusView) this.target), DynamicAnimation.SCALE_X);
                SpringForce eVar = new SpringForce();
                // A damping ratio of 0.75 is below 1, so the spring is underdamped: the scale
                // overshoots its target slightly and settles after a short bounce. Stiffness stays
                // at the SpringForce default.
                eVar.setDampingRatio(0.75f);
                dVar.setSpring(eVar);
                return dVar;
            case 1:
                SpringAnimation dVar2 = new SpringAnimation(ConnectionStatusView.accessNotiContainer((ConnectionStatusView) this.target), DynamicAnimation.SCALE_Y);
                SpringForce eVar2 = new SpringForce();
                eVar2.setDampingRatio(0.75f);
                dVar2.setSpring(eVar2);
                return dVar2;
            default:
                throw null;
        }
    }
}
