package app.welnelia

// WelneLiaInteractor 가 구현하는 마커 인터페이스.
interface WelneLiaMarker
