package app.alert

interface AlertDialog : ResultDialog<AlertDialog.AlertAction> {

    /** Shows the dialog without waiting for its result; the buttons' actions still run. */
    fun show()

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
