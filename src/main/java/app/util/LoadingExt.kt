/*
 * Drives the interactor's shared loading view. showLoading returns a KeyboardAnimator handle, and
 * each hide function takes that handle and ends that one request, either plainly or with a SUCCESS
 * or FAIL overlay state.
 */
@file:JvmName("AppExtensions")
@file:JvmMultifileClass

package app.util

import app.codeform.input.KeyboardAnimator
import app.codeform.input.LoadingController
import app.rib.interactor.RibInteractor
import java.util.concurrent.TimeUnit

/** Shows the shared loading view for one request of this interactor; pass the handle to hideLoading. */
fun RibInteractor<*, *>.showLoading(useOverlay: Boolean, timeoutMillis: Long, tag: String?): KeyboardAnimator =
    loadingViewController.showInfo(useOverlay, timeoutMillis, tag)

/**
 * Uses a 60 000 ms timeout and no tag.
 */
fun RibInteractor<*, *>.showLoadingDefault(useOverlay: Boolean = false): KeyboardAnimator =
    showLoading(useOverlay, TimeUnit.SECONDS.toMillis(60), null)

fun RibInteractor<*, *>.hideLoading(request: KeyboardAnimator) = loadingViewController.hide(request)

fun RibInteractor<*, *>.hideLoadingWithSuccess(request: KeyboardAnimator) =
    loadingViewController.hideWithOutcome(request, LoadingController.OverlayState.SUCCESS)

/**
 * Follows the same handle rule as hideLoading; only the overlay state differs.
 */
fun RibInteractor<*, *>.hideLoadingWithFail(request: KeyboardAnimator) =
    loadingViewController.hideWithOutcome(request, LoadingController.OverlayState.FAIL)
