/*
 * Receives the submitted form text, which may be null.
 */
package app.singleinput.di

interface SingleInputFormListener {
  fun onTextSubmitted(text: String?)
}
