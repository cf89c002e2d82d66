/*
 * Hosts a Naver map inside a layout and connects it to MapController. The map arrives through
 * onMapLoaded and is published on mapSubject. Every later operation either reads that subject's
 * current value or waits for it through whenMapReady. Camera callbacks feed the move, gesture and
 * idle subjects, and the zoom, tracking, tap and location streams are built from those subjects.
 * Touches go either to the map or to a custom pinch and double-tap zoom, and the map's own
 * gestures are switched off while the custom zoom handles them. Overlays are tracked per tag so
 * that settings changes and clear() can detach them, and setActivityLifecycleState drives the
 * MapView supplied by setUp.
 */
package app.map.base

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import app.ads.MainThread
import app.map.ui.CameraAnimation
import app.map.ui.CameraUpdate
import app.map.ui.MapView
import app.multimap.LinkedSetMultiMap
import app.multimap.MultiMap
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.observeOnMain
import app.util.untilDetachSingle
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kr.co.talvatix.tada.model.Location
import kr.co.talvatix.tada.widget.TadaConstraintLayout

/**
 * Subclasses supply the setting, zoom limits, icons and touch mode, and they handle Params in
 * handleMapChanges.
 */
abstract class BaseMapView<Setting : StringListProvider, Params>
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?
) : TadaConstraintLayout(context, attrs), MapController<Setting, Params>,
    NaverMap.OnCameraChangeListener, NaverMap.OnCameraIdleListener {
    /**
     * Number of fingers currently down, counted from masked actions in dispatchTouchEvent. It is
     * reset to 1 on ACTION_DOWN and to 0 on ACTION_UP.
     */
    protected var touchCount: Int = 0
    /**
     * Last value applied by setMapInteractionEnabled. It stays null until the first call with a
     * loaded map, so that first call always takes effect.
     */
    protected var lastGesturesEnabled: Boolean? = null
    /**
     * Pending delayed re-enable of map gestures; it is disposed whenever the enabled state changes
     * again.
     */
    protected var timerDisposable: Disposable? = null

    /**
     * Reason of the most recent camera change. It is kept until the next idle callback decides
     * whether the move came from a gesture.
     */
    protected var pendingCameraReason: Int? = null

    /**
     * These three flags encode the state read by currentActivityLifecycleState.
     * setActivityLifecycleState sets a later flag only while the earlier ones are already true.
     */
    protected var isCreated: Boolean = false
    protected var isStarted: Boolean = false
    protected var isResumed: Boolean = false

    /**
     * Must be assigned through setUp before the lifecycle moves past DESTROYED, because the
     * transitions touch it.
     */
    lateinit var mapView: MapView

    /**
     * Copy of the last padding given to setPadding.
     */
    val padding: Rect = Rect()

    /**
     * Holds the loaded map. Because it is a BehaviorSubject, both value reads and late subscribers
     * see the map pushed in onMapLoaded.
     */
    val mapSubject: BehaviorSubject<NaverMap> = BehaviorSubject.create()

    /**
     * Tags allowed by the current setting; setSettings removes overlays stored under any other
     * tag.
     */
    var availableTags: List<String> = emptyList()

    /**
     * Overlays grouped by tag, so that one tag or all tags can be detached from the map together.
     */
    protected val overlays: MultiMap<String, Overlay> = LinkedSetMultiMap()

    protected val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, ZoomScaleListener())
    private val gestureDetector: GestureDetector = GestureDetector(context, DoubleTapZoomListener())

    /**
     * Finger span at the previous scale event, or -1 when the current pinch has no earlier span
     * yet.
     */
    private var lastSpan: Float = -1.0f

    /**
     * True until the first camera update, which is applied without animation.
     */
    private var isInitialCamera: Boolean = true

    abstract var setting: Setting

    abstract val touchMode: ZoomMode

    abstract val directionalIconImage: OverlayImage
    abstract val nondirectionalIconImage: OverlayImage

    abstract val maxZoom: Double
    abstract val minZoom: Double

    open val size: Size get() = Size(width, height)

    /**
     * cameraMoveSubject fires on every camera change and cameraMovedByGestureSubject only on
     * gesture changes. The idle subjects carry the camera target when movement stops.
     */
    protected val cameraMoveSubject = PublishSubject.create<Unit>()
    protected val cameraMovedByGestureSubject = PublishSubject.create<Unit>()
    protected val cameraIdleSubject = PublishSubject.create<Location>()
    protected val cameraIdleSubjectByGesture = PublishSubject.create<Location>()

    /**
     * Emits the center on every idle, and also on the gesture stream when the last change before
     * this idle came from a gesture. It then clears that reason, so one gesture yields one gesture
     * idle. The map is present here because onMapLoaded publishes it before registering this
     * listener.
     */
    override fun onCameraIdle() {
        logger.debug("onCameraIdle")
        cameraIdleSubject.onNext(centerLocation!!)
        if (pendingCameraReason == REASON_GESTURE) {
            cameraIdleSubjectByGesture.onNext(centerLocation!!)
            pendingCameraReason = null
        }
    }

    fun cameraIdle(): Observable<Location> = cameraIdleSubject.hide()

    override val idleLocations: Observable<Location> get() = cameraIdle()

    /**
     * Location takes longitude first, so the values are passed in the reverse of LatLng's order.
     * The result is null until a map has loaded.
     */
    override val centerLocation: Location?
        get() = mapSubject.value?.getCameraPosition()?.target?.let { Location(it.longitude, it.latitude) }

    override val moveLocations: Observable<Location>
        get() = cameraIdleSubjectByGesture.hide()

    /**
     * Waits for the first map, then maps an initial item plus every camera move through
     * ZoomRounder. Consecutive equal values are dropped, so subscribers get a value at once and
     * afterwards only changes.
     */
    override val zoomChanges: Observable<Double>
        get() = mapSubject.firstOrError()
            .flatMapObservable { camera ->
                cameraMoveSubject.startWithItem(Unit)
                    .map(ZoomRounder<Unit, Double>(camera))
            }
            .distinctUntilChanged()

    /**
     * Emits true while the camera moves and false when it comes to rest.
     */
    override val locationTrackingChanges: Observable<Boolean>
        get() = cameraMoveSubject
            .map { true }
            .mergeWith(cameraIdle().map { false })

    override val mapTaps: Observable<Unit>
        get() = cameraMovedByGestureSubject.hide()

    /**
     * The first cleared flag decides the state. For example, isCreated true and isStarted false
     * gives CREATED whatever isResumed holds.
     */
    val currentActivityLifecycleState: LifecycleState
        get() {
            return if (!isCreated) {
                LifecycleState.DESTROYED
            } else if (!isStarted) {
                LifecycleState.CREATED
            } else if (!isResumed) {
                LifecycleState.VISIBLE
            } else {
                LifecycleState.RESUMED
            }
        }

    /**
     * Moves one state at a time toward newState and re-reads the state from the flags after each
     * step. The enum order DESTROYED < CREATED < VISIBLE < RESUMED decides the direction. Going
     * from DESTROYED to RESUMED takes three steps: mark created, mark started and resume the
     * MapView, then mark resumed. Passing the current state does nothing.
     */
    fun setActivityLifecycleState(newState: LifecycleState) {
        var currentState = currentActivityLifecycleState
        while (currentState != newState) {
            // Going down, the branch is chosen by the state being left: leaving CREATED destroys
            // the MapView and leaving VISIBLE pauses it.
            if (newState < currentState) {
                when (currentState) {
                    // Nothing lies below DESTROYED, so a smaller newState cannot occur here.
                    LifecycleState.DESTROYED -> throw IllegalStateException()
                    LifecycleState.CREATED -> synchronized(this) {
                            if (isCreated) {
                                logger.debug("onActivityDestroy")
                                isCreated = false
                                mapView.destroy()
                            }
                        }
                    LifecycleState.VISIBLE -> synchronized(this) {
                            if (isStarted) {
                                logger.debug("onActivityStop")
                                isStarted = false
                                mapView.onPause()
                            }
                        }
                    LifecycleState.RESUMED -> synchronized(this) {
                            if (isResumed) {
                                logger.debug("onActivityPause")
                                isResumed = false
                                // fails when setUp() has not been called
                                mapView
                            }
                        }
                }
            } else {
                // Going up, the branch is chosen by the state being left; leaving CREATED resumes
                // the MapView.
                when (currentState) {
                    LifecycleState.DESTROYED -> synchronized(this) {
                            if (!isCreated) {
                                isCreated = true
                                // fails when setUp() has not been called
                                mapView
                                logger.debug("onActivityCreate")
                            }
                        }
                    LifecycleState.CREATED -> synchronized(this) {
                            if (!isStarted) {
                                logger.debug("onActivityStart")
                                isStarted = true
                                mapView.onResume()
                            }
                        }
                    LifecycleState.VISIBLE -> synchronized(this) {
                            if (!isResumed) {
                                logger.debug("onActivityResume")
                                isResumed = true
                                // fails when setUp() has not been called
                                mapView
                            }
                        }
                    // Nothing lies above RESUMED, so a greater newState cannot occur here.
                    LifecycleState.RESUMED -> throw IllegalStateException()
                }
            }
            currentState = currentActivityLifecycleState
        }
    }

    /**
     * DEFAULT leaves every touch to the map. The other modes may divert touches to the custom
     * detectors.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (touchMode == ZoomMode.DEFAULT) {
            setMapInteractionEnabled(true)
            return super.dispatchTouchEvent(event)
        }
        // The double-tap detector sees every event, whichever handler takes the event afterwards.
        gestureDetector.onTouchEvent(event)
        when (event.getAction() and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> touchCount = 1
            MotionEvent.ACTION_POINTER_UP -> touchCount--
            MotionEvent.ACTION_POINTER_DOWN -> touchCount++
            MotionEvent.ACTION_UP -> touchCount = 0
        }
        // multi-finger touches (and any touch in zoom-only mode) go to the custom zoom detector
        if (touchCount <= 1 && (touchMode != ZoomMode.ZOOM_ONLY || touchCount != 1)) {
            // In ZOOM_ONLY, one finger down gives touchCount 1, so the event goes to the scale
            // detector with map gestures off. When the finger lifts, touchCount becomes 0, the
            // event passes through and a re-enable is scheduled. In the other modes a single
            // finger reaches the map, and a second finger switches to the scale detector.
            setMapInteractionEnabled(true)
            return super.dispatchTouchEvent(event)
        } else {
            setMapInteractionEnabled(false)
            return scaleDetector.onTouchEvent(event)
        }
    }

    /**
     * Returns early before the map has loaded or when the requested state already applies. A
     * pending re-enable is cancelled first, so disabling within the delay keeps gestures off.
     */
    fun setMapInteractionEnabled(newEnabled: Boolean) {
        val naverMap = mapSubject.value
        if (naverMap == null) {
            return
        }
        if (newEnabled == lastGesturesEnabled) {
            return
        }
        lastGesturesEnabled = newEnabled
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
        }
        // The delayed block turns every gesture on, then switches tilt and rotate back off,
        // matching onMapLoaded. The timer is dropped if the view detaches.
        if (newEnabled) {
            // gestures are re-enabled after a short delay
            timerDisposable = Single.timer(50, TimeUnit.MILLISECONDS)
                .observeOnMain()
                .untilDetachSingle(this)
                .subscribeBy(onSuccess = {
                    val uiSettings = naverMap.getUiSettings()
                    uiSettings.setScrollGesturesEnabled(true)
                    uiSettings.setRotateGesturesEnabled(true)
                    uiSettings.setTiltGesturesEnabled(true)
                    uiSettings.setZoomGesturesEnabled(true)
                    uiSettings.setStopGesturesEnabled(true)

                    uiSettings.setTiltGesturesEnabled(false)
                    val uiSettings2 = naverMap.getUiSettings()
                    uiSettings2.setRotateGesturesEnabled(false)
                })
        } else {
            // Disabling takes effect at once, before the event is handed to the scale detector.
            val uiSettings = naverMap.getUiSettings()
            uiSettings.setScrollGesturesEnabled(false)
            uiSettings.setRotateGesturesEnabled(false)
            uiSettings.setTiltGesturesEnabled(false)
            uiSettings.setZoomGesturesEnabled(false)
            uiSettings.setStopGesturesEnabled(false)
        }
    }

    /**
     * Must run on the main thread. It replaces the setting, recomputes availableTags from the
     * setting's items and detaches overlays whose tag is no longer listed, then calls the hook.
     */
    override fun setSettings(newSetting: Setting) {
        val oldSetting = setting
        logger.debug("updateSetting: " + oldSetting + " -> " + newSetting)
        MainThread.checkMainThread()
        setting = newSetting
        availableTags = newSetting.getItems()

        for (tag in overlays.keySet()) {
            if (tag !in availableTags) {
                removeOverlays(tag)
            }
        }
        onBeforeSettingChange(newSetting, setting)
    }

    /**
     * Hook for subclasses; the base version only logs.
     */
    open fun onBeforeSettingChange(newSetting: Setting, oldSetting: Setting) {
        logger.debug("onBeforeSetSetting: newMode=" + newSetting + ", oldMode=" + oldSetting)
    }

    /**
     * The work is deferred until the map exists, and tag is passed through to handleMapChanges.
     */
    override fun moveCamera(params: Params, tag: String) {
        logger.debug("handleParams: params=" + params)
        MainThread.checkMainThread()
        whenMapReady( { handleMapChanges(it, params, tag) })
    }

    /**
     * Runs block at once when on the main thread with a loaded map. Otherwise it waits for the
     * first map, delivers it on the main thread and drops the call if the view detaches first. A
     * failed wait is only logged.
     */
    open fun whenMapReady(block: (NaverMap) -> Unit) {
        val mapNow = mapSubject.value
        if (MainThread.isMainThread() && mapNow != null) {
            block(mapNow)
        } else {
            mapSubject.firstOrError().observeOnMain().untilDetachSingle(this).subscribeBy(
                onError = { throwable -> logger.debug("Map has not been loaded") },
                onSuccess = { map -> block.invoke(map) }
            )
        }
    }

    /**
     * Sets the visibility and icon of the map's location overlay once the map is ready.
     */
    override fun setIsMyLocationVisibility(visibility: MyLocationMode) {
        whenMapReady({ map ->
            when (visibility) {
                MyLocationMode.DIRECTIONAL -> {
                    map.getLocationOverlay().setVisible(true)
                    val locationOverlay = map.getLocationOverlay()
                    locationOverlay.setIcon(directionalIconImage)
                }
                // NON_DIRECTIONAL keeps the location overlay shown, only with the nondirectional icon.
                // HIDDEN hides it.
                MyLocationMode.NON_DIRECTIONAL -> {
                    map.getLocationOverlay().setVisible(true)
                    val locationOverlay2 = map.getLocationOverlay()
                    locationOverlay2.setIcon(nondirectionalIconImage)
                }
                MyLocationMode.HIDDEN -> map.getLocationOverlay().setVisible(false)
            }
        })
    }

    /**
     * The base version only logs and checks the thread; subclasses apply Params here.
     */
    open fun handleMapChanges(map: NaverMap, params: Params, tag: String) {
        logger.debug("handleMapChanges: params=" + params + ", tag=" + tag)
        MainThread.checkMainThread()
    }

    /**
     * The copy in this.padding is updated at once, while the map receives the values once it is
     * ready.
     */
    override fun setPadding(padding: Rect) {
        logger.debug("updatePadding: padding=" + padding.toShortString())
        MainThread.checkMainThread()
        this.padding.set(padding)

        whenMapReady({ map -> map.setContentPadding(padding.left, padding.top, padding.right, padding.bottom) })
    }

    /**
     * Zoom limits, extent and UI are set before the map is published, and the camera listeners are
     * added only afterwards.
     */
    open fun onMapLoaded(map: NaverMap) {
        logger.debug("mapSubject loaded")

        val naverMap = map
        naverMap.setMinZoom(minZoom)
        naverMap.setMaxZoom(maxZoom)
        naverMap.setExtent(DEFAULT_BOUNDS)

        naverMap.getUiSettings().setTiltGesturesEnabled(false)
        naverMap.getUiSettings().setRotateGesturesEnabled(false)
        naverMap.getUiSettings().setCompassEnabled(false)
        naverMap.getUiSettings().setScaleBarEnabled(false)
        naverMap.getUiSettings().setZoomControlEnabled(false)
        naverMap.getUiSettings().setIndoorLevelPickerEnabled(false)
        naverMap.getUiSettings().setLocationButtonEnabled(false)
        naverMap.getUiSettings().setLogoClickEnabled(false)
        naverMap.setLayerGroupEnabled("building", true)
        naverMap.setLayerGroupEnabled("transit", true)

        mapSubject.onNext(naverMap)
        naverMap.addOnCameraIdleListener(this)
        naverMap.addOnCameraChangeListener(this)
    }

    /**
     * The click listener returns true, so clicks on the info window are consumed.
     */
    fun openInfoWindow(marker: Marker, infoWindow: InfoWindow) {
        MainThread.checkMainThread()
        infoWindow.open(marker)
        infoWindow.setOnClickListener(Overlay.OnClickListener { true })
    }


    /**
     * Attaches the overlay to the given map, makes it consume its own clicks and records it under
     * tag for later removal.
     */
    fun addOverlay(naverMap: NaverMap?, overlay: Overlay, tag: String) {
        MainThread.checkMainThread()
        overlay.setMap(naverMap)
        overlay.setOnClickListener(
            Overlay.OnClickListener { true }
        )
        overlays.put(tag, overlay)
    }

    /**
     * Detaches every overlay stored under tag, then forgets the tag.
     */
    open fun removeOverlays(tag: String) {
        MainThread.checkMainThread()
        for (overlay in overlays[tag]) {
            overlay.setMap(null)
        }
        overlays.remove(tag)
    }

    /**
     * Detaches all tracked overlays and empties the registry.
     */
    override fun clear() {
        MainThread.checkMainThread()
        for (it in overlays.values()) {
            it.setMap(null)
        }
        overlays.clear()
    }

    /**
     * The first camera update jumps without animation. Later updates fly for animatedDuration
     * milliseconds.
     */
    fun moveCamera(naverMap: NaverMap, updateParam: CameraUpdate, animatedDuration: Long) {
        MainThread.checkMainThread()
        if (isInitialCamera) {
            applyCameraUpdate(naverMap, updateParam)
        } else {
            updateParam.animate(CameraAnimation.Fly, animatedDuration)
            applyCameraUpdate(naverMap, updateParam)
        }
        isInitialCamera = false
    }

    /**
     * Also clears isInitialCamera, so an update applied directly through this method makes later
     * moveCamera calls animate.
     */
    fun applyCameraUpdate(naverMap: NaverMap, updateParam: CameraUpdate) {
        MainThread.checkMainThread()
        naverMap.moveCamera(updateParam)
        isInitialCamera = false
    }

    /**
     * Notifies move subscribers and records the reason for onCameraIdle; gesture moves also reach
     * mapTaps.
     */
    override fun onCameraChange(reason: Int, animated: Boolean) {
        logger.debug("onCameraChange: " + reason)
        cameraMoveSubject.onNext(Unit)
        pendingCameraReason = reason
        if (reason == REASON_GESTURE) {
            cameraMovedByGestureSubject.onNext(Unit)
        }
    }

    /**
     * Must be called before setActivityLifecycleState leaves DESTROYED.
     */
    fun setUp(mapView: MapView) {
        this.mapView = mapView
    }

    /**
     * setActivityLifecycleState compares states by this declaration order.
     */
    enum class LifecycleState {
        DESTROYED,
        CREATED,
        VISIBLE,
        RESUMED
    }

    companion object {
        /**
         * Given in Location's longitude-first order.
         */
        @JvmField
        val DEFAULT_LOCATION: Location = Location(126.978059, 37.565696)

        /**
         * Applied as the map extent in onMapLoaded, which limits where the camera can go.
         */
        @JvmField
        val DEFAULT_BOUNDS: LatLngBounds = LatLngBounds(LatLng(31.43, 122.37), LatLng(44.35, 132.0))

        // camera change reason reported for user gestures
        private const val REASON_GESTURE = -1
    }

    /**
     * Pinch zoom used while touches are diverted away from the map.
     */
    inner class ZoomScaleListener : ScaleGestureDetector.OnScaleGestureListener {

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            lastSpan = -1.0f
            return true
        }

        /**
         * Converts the change in finger span into zoom on a base-1.5 scale. A span growing from
         * 100 to 150 pixels gives diff 1.5 and deltaZoom 1, and halving the span gives about
         * -1.71. A step that would leave the min to max range is skipped, but lastSpan still
         * advances.
         */
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            if (scaleGestureDetector == null) {
                return false
            }
            val naverMap = mapSubject.value
            if (naverMap == null) {
                return false
            }
            // The first event after onScaleBegin only records the span.
            if (lastSpan > 0) {
                val diff = scaleGestureDetector.currentSpan.toDouble() / lastSpan
                val deltaZoom = Math.log(diff) / Math.log(1.5)
                val nextZoom = naverMap.getCameraPosition().zoom + deltaZoom
                val min = minZoom
                val max = maxZoom
                if (nextZoom >= min && nextZoom <= max) {
                    naverMap.moveCamera(CameraUpdate.zoomBy(deltaZoom))
                }
            }
            lastSpan = scaleGestureDetector.currentSpan
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            lastSpan = -1.0f
        }
    }

    /**
     * Zooms in on the down event of the second tap. It turns off the map's gestures first, and the
     * camera flies for 400 ms unless this is the first camera update.
     */
    inner class DoubleTapZoomListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTapEvent(event: MotionEvent): Boolean {
            if (event.actionMasked != MotionEvent.ACTION_DOWN) {
                return false
            }
            val naverMap = mapSubject.value
            if (naverMap == null) {
                return false
            }
            setMapInteractionEnabled(false)
            val cameraUpdate = CameraUpdate.zoomIn()
            moveCamera(naverMap, cameraUpdate, 400L)
            return true
        }
    }
}
