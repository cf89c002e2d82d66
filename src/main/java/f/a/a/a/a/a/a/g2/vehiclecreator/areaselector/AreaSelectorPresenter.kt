/*
 * Interactor that implements the area view's callbacks: dismissing just closes the router, while
 * choosing an area first reports it to the listener and then closes.
 */
package f.a.a.a.a.a.a.g2.vehiclecreator.areaselector

import app.rib.interactor.RibInteractor
import com.uber.rib.core.Bundle
import kr.co.talvatix.tada.rider.root.main.menu.vehicle_creator.area_selector.VehicleAreaSelectorRouter

class AreaSelectorPresenter : RibInteractor<AreaSelectorState, VehicleAreaSelectorRouter>(), AreaSelectorView {

    /**
     * Must be assigned before onAreaSelected runs; reading a lateinit property that was never set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AreaSelectionListener

    private val areaProvider by lazy { AreaList() }

    override fun onDismiss() {
        router.close()
    }

    override fun onAreaSelected(area: String) {
        listener.onAreaChosen(area)
        router.close()
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

    }

    interface AreaSelectionListener {
        fun onAreaChosen(area: String)
    }

    class AreaList {
        /**
         * Fixed list of 17 area names, shown in this order.
         */
        val areas: List<String> = listOf("서울", "부산", "대구", "인천", "광주", "대전", "울산", "세종", "경기", "강원", "충북", "충남", "경북", "경남", "전북", "전남", "제주")

    }
}
