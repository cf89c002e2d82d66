package app.core

/**
 * The activity reference as some components name it when they hand it on (appSettings(),
 * getAppSettings()); ActivityRef is the one implementation. Callers only pass it along.
 */
interface AppSettings
