/*
 * Form events the presenter reports; SingleInputFormInteractor implements both.
 */
package app.singleinput.di

interface SingleInputFormPresenterListener {
  fun dismiss()
  fun submitText(inputText: String?)
}
