/*
 * Builds the notice view for a RIB. The parent component supplies MapViewDependencies, and
 * OssNoticeDependency extends ActionableRouter.
 */
package app.settings.oss.notice

import android.view.LayoutInflater
import android.view.ViewGroup
import f.a.a.a.a.map.MapViewDependencies
import app.rib.actionable.ActionableRouter
import kr.co.talvatix.tada.R
import kr.co.talvatix.tada.rider.root.main.menu.settings.oss.OssNoticeView
import com.uber.rib.core.ViewBuilder

class OssNoticeBuilder(
  parent: ParentComponent
) : ViewBuilder<OssNoticeView, com.uber.rib.core.Router<*, *>, OssNoticeBuilder.ParentComponent>(parent) {

  /**
   * Inflates without attaching to container; the cast requires the layout's root to be an
   * OssNoticeView.
   */
  override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) =
    inflater.inflate(R.layout.oss_notice_view, container, false) as OssNoticeView

  interface ParentComponent : MapViewDependencies

  interface OssNoticeDependency : ActionableRouter
}
