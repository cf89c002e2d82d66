package app.util;

import app.alert.AlertDialogFactory;

/**
 * Module-level providers the generated synovia components call statically.
 */
public final class Providers {
    private Providers() {
    }

    /**
     * The alert manager at module level. Dialogs are built on the running activity, which a module
     * does not hold; components take the activity's AlertDialogFactory from their parent
     * (placeRepository) instead. With nothing to return, this fails as a null @Provides result
     * would, with the given message.
     */
    public static AlertDialogFactory provideAlertManager(String nullMessage) {
        throw new NullPointerException(nullMessage);
    }
}
