// Stand-in for the map SDK (com.naver.maps, not served by any registry): how a camera update
// moves. Nothing is drawn, so every update lands at once; the kind is reported to the camera
// listeners as "animated".
package app.map.ui;

public enum CameraAnimation {
    None,
    Linear,
    Easing,
    Fly
}
