/*
 * Handles the listener's dismiss by closing its router; OssNoticeState is created only when
 * stateLazy is first read.
 */
package app.settings.oss.notice

import app.rib.interactor.RibInteractor
import kr.co.talvatix.tada.rider.root.main.menu.settings.oss.OssNoticeRouter

class OssNoticeInteractor : RibInteractor<OssNoticePresenter,OssNoticeRouter>(), OssNoticeListener {

  override fun dismiss() {
    router.close()
  }

  val stateLazy = lazy { OssNoticeState() }

  class OssNoticeState
}
