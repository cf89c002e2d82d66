package app.alert

interface AlertDialog : ResultDialog<AlertDialog.AlertAction> {

    /**
     * DESTRUCTIVE only styles a button; a destructive OK button still reports POSITIVE.
     */
    enum class AlertAction {
        POSITIVE, NEGATIVE
    }

    enum class Style {
        OK, CANCEL, DESTRUCTIVE
    }

}
