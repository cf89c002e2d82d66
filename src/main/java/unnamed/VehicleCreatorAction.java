/*
 * One-argument function that takes a Boolean and updates a VehicleCreatorView. Index 0 colors the
 * area-code icon and text navy when true and gray when false. It also shows or hides the area-code
 * container to match. Index 1 enables or disables the register button.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.AppExtensions;
import kr.co.talvatix.tada.R;
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.VehicleCreatorView;

public final class VehicleCreatorAction extends Lambda implements Function1 {
    public final int index;
    public final Object view;

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The argument must be a non-null Boolean: null fails on unboxing, and other types
                // fail on the cast.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                VehicleCreatorView creatorView = (VehicleCreatorView) this.view;
                ImageView areaCodeIcon = VehicleCreatorView.areaCodeIconOf(creatorView);
                // When false, the icon gets a gray200 tint list and the text a gray300 color, so
                // the two grays differ.
                areaCodeIcon.setImageTintList(ContextCompat.getColorStateList(creatorView.getContext(),
                        booleanValue ? R.color.tada_navy_light : R.color.gray200));
                VehicleCreatorView.areaCodeTextOf(creatorView).setTextColor(ContextCompat.getColor(creatorView.getContext(),
                        booleanValue ? R.color.tada_navy_light : R.color.gray300));
                // The container follows the same flag through setVisibleOrGone, after the colors
                // are set.
                AppExtensions.setVisibleOrGone(VehicleCreatorView.areaCodeContainerOf(creatorView), booleanValue);
                return Unit.INSTANCE;
            case 1:
                // The Boolean input alone decides the button's enabled state.
                View registerButton = VehicleCreatorView.registerButtonOf((VehicleCreatorView) this.view);
                registerButton.setEnabled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            default:
                // Any index other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public VehicleCreatorAction(int i, Object obj) {
        super(1);
        this.index = i;
        this.view = obj;
    }
}
