package app.rx.holders

/** The holder's current value, read as a property (same as [DataHolder.get]). */
val <T : Any> DataHolder<T>.value: T
    get() = get()
