/*
 * Runnable that moves input focus on a CardFormFocusHandler's form: index 0 to the
 * registration-number field, index 1 to the birthday field.
 */
package unnamed;

import app.cardform.CardFormView;

public final class FocusRequester implements Runnable {
    public final int index;
    /**
     * Must be a CardFormFocusHandler for either index, since it is cast when run.
     */
    public final Object owner;

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                CardFormView.registrationNumberFieldOf(((CardFormFocusHandler) this.owner).form).requestFocus();
                return;
            case 1:
                CardFormView.birthdayFieldOf(((CardFormFocusHandler) this.owner).form).requestFocus();
                return;
            default:
                throw null;
        }
    }

    public FocusRequester(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }
}
