package app.menu.button

/**
 * [MenuButtonInteractor]가 제공하는 메뉴 버튼의 동작.
 */
interface MenuButtonListener {
    /**
     * 메뉴 버튼이 눌렸을 때.
     */
    fun onMenuTapped()
}
