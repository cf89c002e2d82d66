/*
 * Exception with a fixed message saying a screen was interrupted.
 */
package kr.co.talvatix.libs.android.screenstack

class ScreenInterruptedException : Exception("screen was interrupted.")
