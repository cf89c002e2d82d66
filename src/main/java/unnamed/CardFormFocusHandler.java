package unnamed;

import app.cardform.CardFormView;

/** Holds the card form whose identity fields a FocusRequester focuses. */
public final class CardFormFocusHandler {
    public final CardFormView form;

    public CardFormFocusHandler(CardFormView form) {
        this.form = form;
    }
}
