package app.di.network

/**
 * Module instance handed to AppComponentImpl and its factories, which only check it for null.
 */
class DeviceModule
