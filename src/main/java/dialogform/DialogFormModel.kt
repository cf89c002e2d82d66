package dialogform

/**
 * Holds the init params for the view; the component assigns them before the view reads them.
 */
class DialogFormModel(presenting: DialogFormPresenter.DialogFormScope) {

    lateinit var initParams: DialogFormInitParams
}
