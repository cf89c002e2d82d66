package app.map.base

/**
 * 카메라가 줌 & 이동할때 애니메이션 형태.
 */
enum class ZoomMode {
  /**
   * Uses neither pivot zoom nor zoom-only movement.
   */
  DEFAULT,
  PIVOT_ZOOM, // 줌할때 지점을 기준으로 줌. 아래로 내려가는 느낌.
  ZOOM_ONLY, // 줌만. 근데 그래도 중심지가 변경됨
}
