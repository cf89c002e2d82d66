package app.settings.oss.notice

import app.rib.interactor.RibInteractor
import kr.co.talvatix.tada.rider.root.main.menu.settings.oss.OssNoticeRouter
import z0.c.a.t.j

internal class OssNoticeInteractor : RibInteractor<OssNoticePresenter,OssNoticeRouter>(), OssNoticeListener {

  /**
   * Dismissal goes through the router, not through the presenter or the view.
   */
  override fun dismiss() {
    getRouter().dismiss()
  }

  val stateLazy = j.k1 { OssNoticeState() }

  class OssNoticeState
}
