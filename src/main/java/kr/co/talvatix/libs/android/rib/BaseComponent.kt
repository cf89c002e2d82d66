package kr.co.talvatix.libs.android.rib

import com.uber.rib.core.Interactor
import com.uber.rib.core.InteractorBaseComponent

/**
 * A RIB's component: it fills its interactor's fields when the router is made.
 */
interface BaseComponent : InteractorBaseComponent<Interactor<*, *>>
