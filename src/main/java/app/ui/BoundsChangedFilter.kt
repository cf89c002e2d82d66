package app.ui

import io.reactivex.rxjava3.functions.Predicate

object BoundsChangedFilter : Predicate<Any> {

  override fun test(t: Any): Boolean {
    // Throws ClassCastException for any input that is not z0.g.a.b.c.
    val bounds = t as z0.g.a.b.c
    return bounds.d - bounds.b != bounds.h - bounds.f || bounds.e - bounds.c != bounds.i_2 - bounds.f
  }
}
