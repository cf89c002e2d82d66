package app.screen.event

/**
 * A memory warning the running screen received; views holding large native resources (the map)
 * release what they can on LOW_MEMORY.
 */
class MemoryEvent(val type: Type) {

    enum class Type { LOW_MEMORY }
}
