package kr.co.talvatix.tada.rider.root.main.details

import app.rider.menu.MenuComponent2

/**
 * The item MainStreamProvider.observeDetails hands on: the side menu, whose streams the deep links
 * follow (menuItems, menuProfile, menuBanners ...). One thing under two names.
 */
typealias DetailsActionableItem = MenuComponent2
