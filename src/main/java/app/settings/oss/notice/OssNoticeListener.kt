package app.settings.oss.notice

/**
 * OssNoticeInteractor implements this and hands dismiss to its router.
 */
internal interface OssNoticeListener {

  fun dismiss()
}
