/*
 * Keeps only the injected init params; the interactor key is used just for construction.
 */
package app.singleinput.di

import javax.inject.Inject

class SingleInputFormPresenter(
  presenting: SingleInputFormInteractor.FormPresentingKey
) {
  @Inject
  lateinit var params: SingleInputFormInitParams
}
