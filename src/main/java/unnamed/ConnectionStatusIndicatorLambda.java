package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.ride.connection_status.ConnectionStatusView;

/* Builds the spring animation of the notification container; the index selects the animated property. */
public final class ConnectionStatusIndicatorLambda extends Lambda implements Function0 {
    /**
     * Picks which of the two cases invoke builds; only 0 and 1 are valid.
     */
    public final int index;
    public final Object target;

    public ConnectionStatusIndicatorLambda(int i, Object obj) {
        super(0);
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new object, so a caller that needs one shared instance must keep the
        // result. Any other index throws a NullPointerException.
        switch (this.index) {
            case 0:
                // The target must be a ConnectionStatusView, or the cast throws
                // ClassCastException.
                w0.n.a.d dVar = new w0.n.a.d(ConnectionStatusView.accessNotiContainer((ConnectionStatusView) this.target), w0.n.a.b.m);
                w0.n.a.e eVar = new w0.n.a.e();
                eVar.a(0.75f);
                dVar.s = eVar;
                return dVar;
            case 1:
                w0.n.a.d dVar2 = new w0.n.a.d(ConnectionStatusView.accessNotiContainer((ConnectionStatusView) this.target), w0.n.a.b.n);
                w0.n.a.e eVar2 = new w0.n.a.e();
                eVar2.a(0.75f);
                dVar2.s = eVar2;
                return dVar2;
            default:
                throw null;
        }
    }
}
