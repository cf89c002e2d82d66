/*
 * Takes an OssNoticeState in its constructor but does not store it.
 */
package app.settings.oss.notice

import app.settings.oss.notice.OssNoticeInteractor.OssNoticeState

class OssNoticePresenter(
  presenting: OssNoticeState
)
