package app.codeform.input

interface MessageHandler {
    /**
     * Callbacks are keyed by id; the receiving type is taken as is.
     */
    fun register(id: String, handler: (z0.f.c.g.b.a) -> Unit)
}
