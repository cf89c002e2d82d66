/*
 * Single-callback interface; implementers define what onAction does.
 */
package app.home.banner.sheet.action

interface ActionListener {
    fun onAction()
}
