package app.settings

/**
 * What the settings view's rows call on the settings interactor.
 */
interface SettingsListener {
    fun openAppSettings()
    fun openTerms()
    fun openOssNotices()
    fun checkPresenting()
    fun openNotificationSettings()
    fun openCompanyIntro()
    fun confirmLogout()
    fun openAccountDeletion()
}
