/*
 * A callback interface with one method, navigateBack, taking no arguments and returning nothing.
 */
package app.profile.editor

interface ProfileEditorListener {
    fun navigateBack()
}
