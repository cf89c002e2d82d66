package app.synovia.di

/**
 * Declares an empty object with no members or providers.
 */
internal object SynoviaModule
