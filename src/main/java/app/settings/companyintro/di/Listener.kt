package app.settings.companyintro.di

// region Data Types ---------------------------------------------------------

/**
 * Actions triggered from the company intro screen.
 */
interface Listener {
  fun openHomepage()
  /**
   * CompanyIntroInteractor implements this by detaching its router.
   */
  fun close()
}

// endregion
