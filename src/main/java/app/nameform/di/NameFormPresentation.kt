/*
 * Gives the view the presenter's shared State plus late-set init params.
 */
package app.nameform.di

class NameFormPresentation(val presenting: NameFormPresenter.State) {

  lateinit var initParams: NameFormBuilder.InitParams
}
