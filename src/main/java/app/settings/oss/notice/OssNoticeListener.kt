/*
 * Single callback, which OssNoticeInteractor implements by closing its router.
 */
package app.settings.oss.notice

interface OssNoticeListener {

  fun dismiss()
}
