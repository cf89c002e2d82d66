/*
 * Ties the open-source notice view, interactor and dependency to the shared screen router base,
 * passing true as its last argument, and adds nothing else.
 */
package kr.co.talvatix.tada.rider.root.main.menu.settings.oss

import app.settings.oss.notice.OssNoticeBuilder
import app.settings.oss.notice.OssNoticeInteractor
import kr.co.talvatix.libs.android.rib.VCNCScreenRouter

class OssNoticeRouter(
    view: OssNoticeView,
    interactor: OssNoticeInteractor,
    dependency: OssNoticeBuilder.OssNoticeDependency
) : VCNCScreenRouter<OssNoticeView, OssNoticeInteractor, OssNoticeBuilder.OssNoticeDependency>(view, interactor, dependency, true) {}
