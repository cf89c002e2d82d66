/*
 * The five nullable texts the form is built from, injected into its presenter.
 */
package app.singleinput.di

data class SingleInputFormInitParams(
  val title: String?,
  val subtitle: String?,
  val placeholder: String?,
  val prefilledText: String?,
  val buttonText: String?
)
