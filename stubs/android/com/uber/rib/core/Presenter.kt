// Stand-in for the RIBs library (com.uber.rib.core.Presenter): the base of a RIB's presenter.
package com.uber.rib.core

abstract class Presenter
