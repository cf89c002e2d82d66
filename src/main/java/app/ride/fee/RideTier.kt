package app.ride.fee

enum class RideTier {
    BASIC,
    ASSIST,
    PREMIUM,
    SYNOVIA,
    LITE,
    // UNKNOWN when Ride Tier is not in the set.
    UNKNOWN;

    companion object {
        /** The tier of a ride type name, as [parse] reads it. */
        fun fromType(type: String): RideTier = parse(type)

        /**
         * Exact, case-sensitive match. Lower case, empty or new names all map to UNKNOWN instead
         * of throwing.
         */
        fun parse(value: String): RideTier {
            return when (value) {
                "BASIC" -> RideTier.BASIC
                "ASSIST" -> RideTier.ASSIST
                "PREMIUM" -> RideTier.PREMIUM
                "SYNOVIA" -> RideTier.SYNOVIA
                "LITE" -> RideTier.LITE
                else -> RideTier.UNKNOWN
            }
        }
    }
}
