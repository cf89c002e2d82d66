package app.di

import kr.co.talvatix.tada.model.RideDTO

/** The ride currently held by this per-ride state, as a property (the same as getRide()). */
val RideRepository.RideState.ride: RideDTO
    get() = getRide()
