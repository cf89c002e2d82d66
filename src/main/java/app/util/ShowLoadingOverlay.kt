package app.util

import app.codeform.input.KeyboardAnimator
import app.rib.interactor.RibInteractor

/** Shows the loading indicator (over the screen when [useOverlay]) with the default timeout and no tag. */
fun RibInteractor<*, *>.showLoading(useOverlay: Boolean): KeyboardAnimator = showLoadingDefault(useOverlay)
