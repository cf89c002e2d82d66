/*
 * Lets callers fetch the interactor through getIfActive, which may give null.
 */
package app.settings.oss.notice

import app.rib.actionable.getIfActive

internal class GetIfActiveFunction(private val interactor: OssNoticeInteractor) : () -> OssNoticeInteractor? {

  override fun invoke(): OssNoticeInteractor? {
    return interactor.getIfActive()
  }
}
