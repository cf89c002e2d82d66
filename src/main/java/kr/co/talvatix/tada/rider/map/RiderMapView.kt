/*
 * Hosts a map with a centre pointer animation and a tiled placeholder, and turns map actions into
 * camera moves and marker overlays. Actions arrive through handleMapChanges, which fades the
 * placeholder out once and clears the overlays kept under the action's tag. It then adds markers
 * and info windows, and often fits the camera around a chosen subset of them. Route fits go
 * through fitMarkersInView, which pads the bounds by the icon and info window extents that
 * markerRect and infoWindowRect measure. Map taps and camera idle events move the visible pointer
 * between its floating and still animations, and setUpMap hands the map view created in init to
 * the base class's setUp.
 */
package kr.co.talvatix.tada.rider.map

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.core.ListenerRegistry
import app.core.TiledDrawable
import app.map.base.BaseMapView
import app.map.overlay.MapAction
import app.map.overlay.MapPointerListener
import app.map.overlay.MapPointerListener.PointerState
import app.map.overlay.MapSetting
import unnamed.MarkerCoordinateComparator
import app.map.overlay.MarkerDistanceComparator
import app.map.overlay.VehicleComparator
import app.map.overlay.VehicleMarkerFilter
import app.map.overlay.VehicleMarkerParams
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util.dpToIntPx
import app.util.dpToPx
import app.util.observeOnMain
import app.util.pxToDp
import app.util.setVisibleOrInvisible
import app.util.untilDetachObservable
import app.util.viewPropertyFromFactory
import com.airbnb.lottie.LottieAnimationView
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraPosition
import app.map.ui.CameraUpdate
import app.map.ui.MapView
import com.naver.maps.map.NaverMap
import com.naver.maps.map.NaverMapOptions
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.R
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min

class RiderMapView : BaseMapView<MapSetting, MapAction>, MapPointerListener {
	private val mapPointer by viewPropertyFromFactory<LottieAnimationView>(R.id.map_pointer)
	private val mapPlaceholder by viewPropertyFromFactory<View>(R.id.map_placeholder)
	
	/**
	 * Each state plays the segment of the Lottie animation between two named markers. The early
	 * return keeps a repeated state from restarting its segment, and field is written last so that
	 * the comparison always sees the previous state.
	 */
	override var mapPointerState: PointerState = PointerState.STILL
		set(value) {
			if (field == value) return

			mapPointer.pauseAnimation()
			when (value) {
				PointerState.STILL -> {
					mapPointer.setMinAndMaxFrame("Ascend_2", "Descend", false)
				}
				PointerState.FLOATING -> {
					mapPointer.setMinAndMaxFrame("Default", "Ascend_1", false)
				}
				PointerState.REFRESH -> {
					mapPointer.setMinAndMaxFrame("Descend", "Loaded", false)
				}
			}
			mapPointer.playAnimation()
			field = value
		}

	override var setting: MapSetting = MapSetting()

	override val directionalIconImage: OverlayImage = OverlayImage.fromResource(R.drawable.ic_gps_direction)
	override val nondirectionalIconImage = OverlayImage.fromResource(R.drawable.ic_gps)


	override val minZoom: Double = 5.0
	override val maxZoom: Double = 18.0

	/**
	 * Set after the first handled action, so the placeholder fade runs only once per view.
	 */
	private var placeholderFaded = false


	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	override val touchMode get() = setting.touchMode

	init {
		// The map view is held in BaseMapView.mapView, where the lifecycle and memory handlers reach it.
		mapView = MapView(context, NaverMapOptions().apply {
			useTextureView = true
		})

		ViewGroup.inflate(context, R.layout.map_view, this)
		addView(mapView, 0)

		ListenerRegistry.notifyListeners(this)
	}

	fun setUpMap() {
		super.setUp(mapView)
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		ListenerRegistry.notifyListeners(this)

		// One tile drawable fills both the view background and the placeholder that is faded out
		// on the first handled action, repeating across each area.
		val tile = ContextCompat.getDrawable(context, R.drawable.bg_map_placeholder)!!

		background = TiledDrawable(
			tile.mutate(),
			Shader.TileMode.REPEAT)

		mapPlaceholder.background = TiledDrawable(
			tile.mutate(),
			Shader.TileMode.REPEAT)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Limits the pointer animation to frames from the Descend marker onward, until a state
		// change sets a new range.
		mapPointer.setMinFrame("Descend")

		// Taps become true and camera idle becomes false. The state switches only while the
		// pointer is visible and only when the value changes, so a tap lifts the pointer to
		// FLOATING and the next idle camera sets it back to STILL. The subscription is tied to
		// this view's detachment.
		mapTaps.map(TagMapper.ToTrue)
			.mergeWith(cameraIdle().map(TagMapper.ToFalse))
			.filter { mapPointer.visibility == View.VISIBLE }
			.distinctUntilChanged()
			.observeOnMain()
			.untilDetachObservable(this)
			.subscribeBy { mapPointerState = if (it) PointerState.FLOATING else PointerState.STILL }
	}

	override fun setPadding(padding: Rect) {
		super.setPadding(padding)

		// The margins are written into the pointer's layout params, as ConstraintProperties.margin
		// does; the pointer is then laid out again with them.
		(mapPointer.layoutParams as ViewGroup.MarginLayoutParams).apply {
			leftMargin = padding.left
			rightMargin = padding.right
			topMargin = padding.top
			// The bottom margin adds the pointer's own height to the padding. Before the pointer
			// has been laid out its height is 0, so only the padding counts.
			bottomMargin = mapPointer.height + padding.bottom
		}
		mapPointer.requestLayout()
	}

	/**
	 * Stateless mappers that tag the tap and idle streams as true and false before the two streams
	 * are merged.
	 */
	private enum class TagMapper : Function<Any, Boolean> {
		ToFalse {
			override fun apply(o: Any): Boolean {
				return false
			}
		},
		ToTrue {
			override fun apply(o: Any): Boolean {
				return true
			}
		}
	}

	override fun onBeforeSettingChange(newSetting: MapSetting, oldSetting: MapSetting) {
		super.onBeforeSettingChange(newSetting, oldSetting)

		// The pointer is reset to STILL before its visibility follows the new setting, so each
		// setting starts with the pointer at rest.
		mapPointerState =
			PointerState.STILL

		mapPointer.setVisibleOrInvisible(newSetting.isPointerVisible)
	}

	override fun onMapLoaded(map: NaverMap) {
		super.onMapLoaded(map)
		// The built-in location overlay starts hidden, with a transparent circle. Later actions
		// only move its position and bearing.
		map.locationOverlay.isVisible = false
		map.locationOverlay.circleColor = Color.TRANSPARENT
		map.locationOverlay.globalZIndex = 0
	}

	//region overlays

	override fun handleMapChanges(map: NaverMap, params: MapAction, tag: String) {
		super.handleMapChanges(map, params, tag)
		// Tags outside availableTags are ignored once the base class has handled them.
		if (tag !in availableTags) return

		if (!placeholderFaded) {
			val fadeOut = AnimatorSet()
			fadeOut.duration = 700L
			fadeOut.play(ObjectAnimator.ofFloat(mapPlaceholder, ALPHA, 1f, 0f))
			fadeOut.start()
			placeholderFaded = true
		}

		// Overlays left by the previous action with this tag are removed first, so repeated
		// actions replace markers instead of stacking them.
		removeOverlays(tag)

		when (params) {
			is MapAction.MoveAction -> {
				// A null zoom keeps the current camera zoom, and animated moves default to 600 ms.
				val cameraUpdate =
					CameraUpdate.scrollAndZoomTo(params.location,
							params.zoom ?: map.cameraPosition.zoom)
				if (params.animate) {
					moveCamera(map, cameraUpdate, params.durationMillis ?: 600)
				} else {
					applyCameraUpdate(map, cameraUpdate)
				}
			}

			is MapAction.MyLocationAction -> {
				map.locationOverlay.position = params.location

				if (params.bearing != null) {
					val bearing = params.bearing.toFloat()
					map.locationOverlay.bearing = bearing
				}
			}

			
			is MapAction.PreviewRouteAction -> {
				removeOverlays("PREVIEW_ROUTE")
				// Markers are ordered origin, waypoints, destination. Each info window opens on
				// its marker and gets a VehicleMarkerFilter click listener built from that marker
				// setting.
				val markers = (listOf(params.origin) + 
					params.waypoints + listOf(params.destination))

				markers.forEach { markerSetting ->
					addOverlay(map, markerSetting.marker, tag)
					markerSetting.infoWindow?.also { openInfoWindow(markerSetting.marker, it) }
					markerSetting.infoWindow?.also {
						it.setOnClickListener(VehicleMarkerFilter(markerSetting))
					}
				}

				
				if (params.fit) {
					fitMarkersInView(map, markers.map{ it.marker })
				}

			}

			is MapAction.AcceptedRouteAction -> {
				removeOverlays("ACCEPTED_ROUTE")
				removeOverlays("ARRIVED_ROUTE")
				removeOverlays("RIDE_ROUTE")

				val markers = (listOf(params.origin) + 
					params.waypoints + listOf(params.destination))

				markers.forEach { markerSetting ->
					addOverlay(map, markerSetting.marker, tag)
					markerSetting.infoWindow?.also { openInfoWindow(markerSetting.marker, it) }
				}

				params.vehicle?.also {
					addOverlay(map, it.marker, tag)
				}

				
				if (params.fit) {
					// This marker is built only to give the fit a point with the location icon's
					// size and anchor; it is never added as an overlay. The fit covers origin,
					// vehicle and my location, leaving out the waypoints and the destination.
					val myLocationMarker = params.myLocation?.let {
						map.locationOverlay.position = it
						Marker().apply {
							position = it
							icon = map.locationOverlay.icon
							anchor = map.locationOverlay.anchor
						}
					}
					val markers =
						(arrayOf(params.origin.marker, params.vehicle?.marker, myLocationMarker))
							.filterNotNull()
					fitMarkersInView(map, markers)
				}

			}

			is MapAction.ArrivedRouteAction -> {
				removeOverlays("ACCEPTED_ROUTE")
				removeOverlays("ARRIVED_ROUTE")
				removeOverlays("RIDE_ROUTE")

				val markers = (listOf(params.origin) + params.waypoints + listOf(params.destination))
					.also { markers ->
						
						markers.forEach { marker ->
							addOverlay(map, marker.marker, tag)
							marker.infoWindow?.also { openInfoWindow(marker.marker, it) }
						}
					
				}

				params.vehicle?.also {
					addOverlay(map, it.marker, tag)
				}

				if (params.fit) {
					val myLocationMarker = params.myLocation?.let {
						map.locationOverlay.position = it
						Marker().apply {
							position = it
							icon = map.locationOverlay.icon
							anchor = map.locationOverlay.anchor
						}
					}
					// Only the origin and my location are fitted here; the vehicle is left out.
					val markers = arrayOf(params.origin.marker, myLocationMarker)
						.filterNotNull()
					fitMarkersInView(map, markers)
				}

			}

			is MapAction.RideRouteAction -> {
				removeOverlays("ACCEPTED_ROUTE")
				removeOverlays("ARRIVED_ROUTE")
				removeOverlays("RIDE_ROUTE")

				val markers = (listOf(params.origin) + params.waypoints + listOf(params.destination))
					.also { markerSettings ->
						
						markerSettings.forEach { markerSetting ->
							addOverlay(map, markerSetting.marker, tag)
							markerSetting.infoWindow?.also { openInfoWindow(markerSetting.marker, it) }
						}
					
				}

				params.vehicle?.marker?.also {
					addOverlay(map, it, tag)
				}
				if (params.fit) {
					// During the ride the fit covers the destination, the vehicle and the
					// waypoints, leaving out the origin.
					fitMarkersInView(map,
						arrayOf(params.destination.marker, params.vehicle?.marker)
							.filterNotNull()
							.plus(params.waypoints.map { it.marker }))
				}
			}

			is MapAction.NearbyVehiclesAction -> {
				removeOverlays("NEARBY_VEHICLES")

				if (params.vehicles.isNotEmpty()) {
					// Greedy thinning visits vehicles in comparator order and keeps a candidate
					// only if it lies at least 18 dp on screen from every vehicle kept so far, so
					// earlier vehicles win any clash. For example, at density 2 the limit is 36
					// px, so a candidate at (110,105) px is dropped next to a kept vehicle at
					// (100,100) px, which is about 11.2 px away.
					val sortedList = params.vehicles.toMutableList().sortedWith(VehicleComparator())
					val acceptedList = mutableListOf<VehicleMarkerParams>()

					// skip vehicles whose markers would overlap an already accepted one on screen
					for (candidate in sortedList) {
						val overlap = acceptedList.any { acceptedVehicle: VehicleMarkerParams ->
							val p1 = map.projection.toScreenLocation(acceptedVehicle.marker.position)
							val p2 = map.projection.toScreenLocation(candidate.marker.position)
							kotlin.math.hypot((p2.x - p1.x).toDouble(), (p2.y - p1.y).toDouble()).toFloat() < context.dpToIntPx(18)
						}
						if (!overlap) {
							acceptedList.add(candidate)
						}
					}

					(if (acceptedList.size <= 1) {
						acceptedList.toList()
					} else {
						acceptedList.asReversed()
					}).forEach{ vehicle: VehicleMarkerParams ->
						addOverlay(map, vehicle.marker, tag)
					}
				}
			}

			is MapAction.FitNearestVehicleAction -> {
				// Picks the nearest vehicle by MarkerDistanceComparator. With no vehicles, or no
				// marker position, the action does nothing.
				val nearestMarker = params.vehicles
					.minWithOrNull(MarkerDistanceComparator(params))
					?.marker?.position ?: return
				
				val pivotLat = params.pivot.latitude
				val pivotLng = params.pivot.longitude
				// Mirrors the nearest vehicle through the pivot so the region is centred on it.
				// For example, pivot (37.50, 127.00) and vehicle (37.51, 127.02) give (37.49,
				// 126.98), which makes a region 0.02 by 0.04 degrees.
				val opositePosition =
					LatLng(pivotLat - nearestMarker.latitude + pivotLat,
						pivotLng - nearestMarker.longitude + pivotLng)


				val region = LatLngBounds(
					LatLng(
						min(nearestMarker.latitude, opositePosition.latitude),
						min(nearestMarker.longitude, opositePosition.longitude)
					),
					LatLng(
						max(nearestMarker.latitude, opositePosition.latitude),
						max(nearestMarker.longitude, opositePosition.longitude)
					)
				)

				// Usable map size in dp after content padding, indexed left, top, right, bottom.
				val availableWidth = context.pxToDp(mapView.width - map.contentPadding[0] - map.contentPadding[2])
				val availableHeight =
					context.pxToDp(mapView.height - map.contentPadding[1] - map.contentPadding[3])
				// Horizontal over vertical screen distance between the pivot and the vehicle. It
				// is compared with the usable aspect ratio to decide which side limits the fit.
				val screenDistanceRatio = (map.projection.toScreenLocation(params.pivot).x - map.projection.toScreenLocation(nearestMarker).x) /
						(map.projection.toScreenLocation(params.pivot).y - map.projection.toScreenLocation(nearestMarker).y)
				// The estimate is log2 of usable dp, less 60, times 180 over the longitude span,
				// minus 8. For example, with width 360, height 600 and ratio 2, 0.6 is not above
				// 2, so 300 is used; with a 0.04 degree span, log2(300*180/0.04) - 8 is about
				// 12.36.
				val estimatedZoom =
					log2(abs((availableWidth / availableHeight > screenDistanceRatio.toDouble()).let { isHorizontal ->
						if (isHorizontal) {
							screenDistanceRatio * (availableHeight - 60.0)
						} else availableWidth - 60.0
					} * 180 / ( region.northEast.longitude - region.southWest.longitude))) - 8
				// Only an estimate strictly between the min and max zoom fits the mirrored bounds
				// with 30 dp padding. Otherwise the camera centres on the pivot at params.maxZoom.
				if (
					(params.minZoom.toDouble() < estimatedZoom &&
							estimatedZoom < params.maxZoom.toDouble())
				) {
					val bounds = LatLngBounds(region.southWest, region.northEast)
					moveCamera(map,
						CameraUpdate.fitBounds(bounds, context.dpToIntPx(30)), 600)
				} else {
					moveCamera(map,
						CameraUpdate.toCameraPosition(CameraPosition(params.pivot, params.maxZoom.toDouble(), 0.0, 0.0)),
						600
					)
				}
			}
		}
	}


	//endregion

	fun infoWindowRect(infoWindow: InfoWindow): Rect {
		// Returns the image's extents around its anchor, not screen bounds: left and top are the
		// parts left of and above the anchor, right and bottom the parts right of and below it.
		// For example, width 40 with anchor x 0.5 gives left 20 and right 20, and height 50 with
		// anchor y 1 gives top 50 and bottom 0.
		val anchorX = infoWindow.anchor.x
		val anchorY = infoWindow.anchor.y

		val width = infoWindow.adapter.getImage(infoWindow).getIntrinsicWidth(context)
		val height = infoWindow.adapter.getImage(infoWindow).getIntrinsicHeight(context)

		return Rect(
			(anchorX * width).toInt(),
			(anchorY * height).toInt(),
			Math.abs((1 - anchorX) * width).toInt(),
			Math.abs((1 - anchorY) * height).toInt())
	}

	/**
	 * Same anchor-relative extents as infoWindowRect, measured from the marker icon.
	 */
	fun markerRect(marker: Marker): Rect {
		val anchorX = marker.anchor.x
		val anchorY = marker.anchor.y

		val width = marker.icon.getIntrinsicWidth(context)
		val height = marker.icon.getIntrinsicHeight(context)

		return Rect(
			(anchorX * width).toInt(),
			(anchorY * height).toInt(),
			Math.abs((1 - anchorX) * width).toInt(),
			Math.abs((1 - anchorY) * height).toInt())
	}
	/**
	 * Fits the camera to the box spanned by the extreme markers. Each side is padded by the
	 * extents of the edge markers and their info windows, plus the setting's marker paddings. The
	 * list must not be empty, since first() throws on an empty list.
	 */
	fun fitMarkersInView(map: NaverMap, markers: List<Marker>) {
		// The comparator built with 0 and with 1 orders along the two axes, and the two ends of
		// each sorted list serve as the edge markers.
		val sortedVertically = markers.sortedWith(MarkerCoordinateComparator(0))
		val sortedHorizontally = markers.sortedWith(MarkerCoordinateComparator(1))
		val topMarker = sortedVertically.first()
		val bottomMarker = sortedVertically.last()
		val leftMarker = sortedHorizontally.first()
		val rightMarker = sortedHorizontally.last()
		
		// Left and right keep the larger of the marker and info window extents. Top adds the
		// marker and info window top extents together, and bottom uses only the marker.
		val left  = Math.max(markerRect(rightMarker).left, rightMarker.infoWindow?.let { infoWindowRect(it).left } ?: 0)
		val right = Math.max(markerRect(leftMarker).right, leftMarker.infoWindow?.let { infoWindowRect(it).right } ?: 0)
		val top = markerRect(topMarker).top + (topMarker.infoWindow?.let { infoWindowRect(it).top } ?: 0)
		val bottom = markerRect(rightMarker).bottom
		
		val upRight = LatLng(topMarker.position.latitude, leftMarker.position.longitude)
		val upRightPadding = Rect(0, top,right, 0)
		val bottomLeft = LatLng(bottomMarker.position.latitude, rightMarker.position.longitude)
		val bottomLeftPadding = Rect(left, 0, 0, bottom)
		val padding = Rect()



		// The two corners can come out in either order on each axis; these checks choose which
		// corner's padding goes to each side.
		if (upRight.latitude < bottomLeft.latitude) {
			padding.top = bottomLeftPadding.top
			padding.bottom = upRightPadding.bottom
		} else {
			padding.top = upRightPadding.top
			padding.bottom = bottomLeftPadding.bottom
		}

		if (upRight.longitude < bottomLeft.longitude) {
			padding.left = upRightPadding.left
			padding.right = bottomLeftPadding.right
		} else {
			padding.left = bottomLeftPadding.left
			padding.right = upRightPadding.right
		}

		// Inside these local helpers, max and min on Double arguments resolve to kotlin.math,
		// applied per coordinate.
		fun LatLng.max(other: LatLng) = LatLng(
			max(latitude, other.latitude),
			max(longitude, other.longitude))
		fun LatLng.min(other: LatLng) = LatLng(
			min(latitude, other.latitude),
			min(longitude, other.longitude))



		// Taking the min and max of the corners yields a valid south-west and north-east pair
		// whatever order the comparator produced.
		val bounds = LatLngBounds(bottomLeft.min(upRight), bottomLeft.max(upRight))
		
		// The px extents are added to the setting's dp paddings converted to px, and the move
		// animates over 600 ms.
		moveCamera(map,
			CameraUpdate.fitBounds(bounds,
				padding.left + context.dpToPx(setting.markerPaddingLeft),
				padding.top + context.dpToPx(setting.markerPaddingTop),
				padding.right + context.dpToPx(setting.markerPaddingRight),
				padding.bottom + context.dpToPx(setting.markerPaddingBottom)),
			600)
		

	}
}
