package dialogform

/**
 * Holds the init params for the view; params stay null until assigned.
 */
class DialogFormModel(presenting: DialogFormPresenter.DialogFormScope) {

    var params: DialogFormInitParams? = null
}
