package kr.co.talvatix.tada

import app.di.MyLocation

/**
 * A location fix as the main screen's handlers name it: the one MyLocation of the location
 * repository, whose source tells how it was requested.
 */
typealias LocationUpdate = MyLocation
