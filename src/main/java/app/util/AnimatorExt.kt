/*
 * Bridges Android animations to RxJava Completables by attaching a CompletableAnimatorListener
 * that drives the given emitter, on either a ViewPropertyAnimator or a plain Animator.
 */
@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import android.animation.Animator
import android.view.ViewPropertyAnimator
import app.ui.CompletableAnimatorListener
import io.reactivex.rxjava3.core.CompletableEmitter

/** Completes the emitter when the animation ends; a cancel becomes an error. */
fun ViewPropertyAnimator.setAnimatorListener(emitter: CompletableEmitter): ViewPropertyAnimator =
    setListener(CompletableAnimatorListener(emitter))

fun ViewPropertyAnimator.setCompletableListener(emitter: CompletableEmitter): ViewPropertyAnimator =
    setAnimatorListener(emitter)

/**
 * Adds the listener rather than replacing one, so listeners already on the Animator stay attached.
 */
fun Animator.addAnimatorCompletion(emitter: CompletableEmitter) {
    addListener(CompletableAnimatorListener(emitter))
}
