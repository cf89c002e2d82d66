package app.deeplink

object DefaultOptionalSupplier : Function0<Any?> {
  override fun invoke(): Any? {
    return z0.f.c.j.d.a()
  }
}
