/*
 * A Dialog built with the Dialog_FullScreen style. Each of its setContentView overloads installs
 * the content through super and then stretches the window to MATCH_PARENT in both dimensions, so
 * the window ends up full size whichever overload a caller uses. When the dialog has no window,
 * the resize is skipped.
 */
package app.di

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

open class FullScreenDialog(context: Context) : Dialog(context, R.style.Dialog_FullScreen) {
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun setContentView(
        view: View,
        params: ViewGroup.LayoutParams?
    ) {
        super.setContentView(view, params)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
