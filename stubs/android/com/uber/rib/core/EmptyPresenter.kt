// Stand-in for the RIBs library (com.uber.rib.core.EmptyPresenter): the presenter of a RIB that has none.
package com.uber.rib.core

class EmptyPresenter : Presenter()
