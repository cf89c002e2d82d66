// Stand-in for the map SDK (com.naver.maps, not served by any registry): how the camera follows the device location.
package app.map.ui;

public enum LocationTrackingMode {
    None,
    NoFollow,
    Follow,
    Face
}
