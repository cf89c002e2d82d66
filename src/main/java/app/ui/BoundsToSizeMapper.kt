package app.ui

import io.reactivex.rxjava3.functions.Function

object BoundsToSizeMapper : Function<Any, Pair<Int, Int>> {

  override fun apply(t: Any): Pair<Int, Int> {
    val bounds = t as z0.g.a.b.c
    // Example: d=30, b=10, e=50, c=20 yields Pair(20, 30).
    return Pair(bounds.d - bounds.b, bounds.e - bounds.c)
  }

}
