package app.core.holder

abstract class Holder {

    @JvmField
    var value: Any? = null

}
