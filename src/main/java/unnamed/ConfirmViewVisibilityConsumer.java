/*
 * Routes each emitted Boolean to one part of a ConfirmView, chosen by mode: 0 the my-location
 * button, 1 the request button's enabled state, 2 the retry button, 3 the loading animation, 4 the
 * payment, coupon and route containers, and 5 the ride-type items. Every case null-checks the flag
 * first and then reaches the views through ConfirmView's static accessors. A mode outside 0 to 5
 * throws NullPointerException, and only when the first value arrives.
 */
package unnamed;

import app.util.AppExtensions;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kr.co.talvatix.tada.rider.root.main.cab.request.confirm.ConfirmView;
import java.util.Arrays;

public final class ConfirmViewVisibilityConsumer extends Lambda<Unit> implements Function1<Boolean, Unit> {
    /**
     * Fixed at construction; each instance serves exactly one of the six cases for its whole life.
     */
    public final int mode;
    public final Object view;

    public ConfirmViewVisibilityConsumer(int mode, Object view) {
        super(1);
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        switch (this.mode) {
            case 0:
                Boolean locationVisible = (Boolean) obj;
                // The view is cast on every emission, so a non-ConfirmView object passed to the
                // constructor fails here on the first value.
                FloatingActionButton myLocationButton = ConfirmView.myLocationButtonOf((ConfirmView) this.view);
                Intrinsics.checkExpressionValueIsNotNull(locationVisible, "it");
                AppExtensions.setVisibleOrGone(myLocationButton, locationVisible.booleanValue());
                return Unit.INSTANCE;
            case 1:
                Boolean requestEnabled = (Boolean) obj;
                Button requestButton = ConfirmView.requestButtonOf((ConfirmView) this.view);
                Intrinsics.checkExpressionValueIsNotNull(requestEnabled, "it");
                requestButton.setEnabled(requestEnabled.booleanValue());
                return Unit.INSTANCE;
            case 2:
                Boolean retryVisible = (Boolean) obj;
                View retryButton = ConfirmView.retryButtonOf((ConfirmView) this.view);
                Intrinsics.checkExpressionValueIsNotNull(retryVisible, "it");
                AppExtensions.setVisibleOrGone(retryButton, retryVisible.booleanValue());
                return Unit.INSTANCE;
            case 3:
                Boolean loading = (Boolean) obj;
                // Visibility is set before the animation call, so a true value shows the view and
                // then starts it, and a false value hides it and then pauses it.
                LottieAnimationView loadingView = ConfirmView.loadingViewOf((ConfirmView) this.view);
                Intrinsics.checkExpressionValueIsNotNull(loading, "it");
                AppExtensions.setVisibleOrGone(loadingView, loading.booleanValue());
                // playAnimation or pauseAnimation runs after the visibility change on every emission,
                // so repeating the same value calls it again.
                if (loading.booleanValue()) {
                    ConfirmView.loadingViewOf((ConfirmView) this.view).playAnimation();
                } else {
                    ConfirmView.loadingViewOf((ConfirmView) this.view).pauseAnimation();
                }
                return Unit.INSTANCE;
            case 4:
                Boolean containersVisible = (Boolean) obj;
                // The three containers go into one list so the show and hide branches handle them
                // in the same way and in the same order.
                Iterable containers = Arrays.asList(new View[]{ConfirmView.paymentOptionContainerOf((ConfirmView) this.view), ConfirmView.couponContainerOf((ConfirmView) this.view), ConfirmView.routeContainerOf((ConfirmView) this.view)});
                Intrinsics.checkExpressionValueIsNotNull(containersVisible, "it");
                if (containersVisible.booleanValue()) {
                    // A new AnimatorSet is built for each true value. Each animator is added
                    // through play() with no with() or after() link, so all three have no ordering
                    // between them and run together.
                    AnimatorSet animatorSet = new AnimatorSet();
                    for (View container : (Iterable<View>) containers) {
                        // The fade always starts from alpha 0, so a repeated true value first
                        // makes the containers transparent and then fades them in again over 200
                        // ms.
                        animatorSet.play(ObjectAnimator.ofFloat(container, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(200));
                    }
                    animatorSet.start();
                } else {
                    // On false there is no fade. Any view animation is cleared and alpha drops to
                    // 0 at once, and the containers keep their layout space because only their
                    // alpha changes.
                    for (View container : (Iterable<View>) containers) {
                        container.clearAnimation();
                        container.setAlpha(0.0f);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Boolean itemsVisible = (Boolean) obj;
                Intrinsics.checkExpressionValueIsNotNull(itemsVisible, "it");
                if (itemsVisible.booleanValue()) {
                    // The fade-in is left to ConfirmView.animateRideTypeItemsIn. The false path
                    // hides the items the same way case 4 hides its containers: clear any
                    // animation, then set alpha to 0.
                    ConfirmView.animateRideTypeItemsIn((ConfirmView) this.view);
                } else {
                    ConfirmView.rideTypeItemsContainerOf((ConfirmView) this.view).clearAnimation();
                    ConfirmView.rideTypeItemsContainerOf((ConfirmView) this.view).setAlpha(0.0f);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
