package app.rider.menu

interface MenuPresenter {
    fun showMenu()
    fun hideMenu()
    fun selectItem()
    fun openDrawer()
    fun closeDrawer()

    fun refreshMenu()
    fun onBackPressed()

    fun dismiss()
    fun reset()
}
