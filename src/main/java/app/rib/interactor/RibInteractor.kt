package app.rib.interactor

import app.codeform.input.LoadingController
import app.lifecycle.ActiveState
import app.lifecycle.LifecycleRibInteractor
import app.lifecycle.ScopeSource
import app.prefs.storage.NullablePreference
import app.prefs.storage.ReactiveStore
import app.prefs.storage.ValuePreference
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.screen.transition.ScreenLifecycle
import app.ui.state.ViewState
import app.util.untilInactiveObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.TimeUnit
import kr.co.talvatix.libs.kotlin.Optional
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.uber.rib.core.Bundle
import com.uber.rib.core.Router

/**
 * Base interactor with helpers that mirror Rx request progress into a ViewState subject and tie
 * loading indicators to subscriptions.
 */
public abstract class RibInteractor<P, R : Router<*, *>> : LifecycleRibInteractor<P, R>() {

	lateinit var loadingViewController : LoadingController

	override fun didBecomeActive(event : Bundle?) {
		logger.debug("didBecomeActive [${javaClass.simpleName}]")
		onDidBecomeActive(event)
	}

	override fun willResignActive() {
		logger.debug("willResignActive [${javaClass.simpleName}]")
		onWillResignActive()
	}

	/** The attached children get the back press first, the last attached first; true when one of them consumed it. */
	override fun handleBackPress(): Boolean = router.children.asReversed().any { it.handleBackPress() }

	/** Runs when this interactor becomes active, for subclasses that hook in here rather than override didBecomeActive. */
	open fun onDidBecomeActive(event : Bundle?) {
	}

	/** Runs when this interactor resigns, for subclasses that hook in here rather than override willResignActive. */
	open fun onWillResignActive() {
	}

	/**
	 * Pushes InProgress on subscribe, Idle on completion and Failure on error. Disposal triggers
	 * none of these, so a disposed call leaves the last status, InProgress, in place.
	 */
	fun trackCompletable(source : Completable, subject : Subject<ViewState>): Completable {
		return source
			.doOnSubscribe(SingleLoadingConsumer(subject))
			.doOnComplete(CompleteAction(subject))
			.doOnError(ErrorStatusConsumer(subject))
	}

	/**
	 * Same status mapping as trackCompletable. Any success value moves the status to Idle, and the
	 * value itself is not looked at.
	 */
	fun <T : Any> trackSingle(source : Single<T>, subject : Subject<ViewState>): Single<T> {
		return source
			.doOnSubscribe(LoadingConsumer(subject))
			.doOnSuccess(SuccessConsumer(subject))
			.doOnError(SingleErrorConsumer(subject))
	}

	/**
	 * javaClass is the runtime subclass, so each log line carries the concrete interactor's name.
	 */
	val logger : Logger
		get() = LoggerFactory.getLogger(javaClass)

	fun observeActiveState(screenLifecycleProvider : ScopeSource): Observable<Boolean> {
		return Observables.combineLatest(
			screenLifecycleProvider.valueStream(),
			valueStream())
			.filter { (life, active) -> active != ActiveState.INACTIVE }
			.map { (life, active) -> (life == ScreenLifecycle.RESUME && active == ActiveState.ACTIVE) }
			.distinctUntilChanged()
	}

	/**
	 * Forwards error and completion as well as items, so a terminal upstream event also terminates
	 * the subject.
	 */
	fun <T : Any> Observable<T>.sync(subject : Subject<T>) : Disposable {
		return untilInactiveObservable(this@RibInteractor).subscribeBy(
			{ subject.onError(it) },
			{ subject.onComplete() },
			{ subject.onNext(it) })
	}

	/** sync in infix form: `stream syncTo subject`. */
	infix fun <T : Any> Observable<T>.syncTo(subject : Subject<T>) : Disposable = sync(subject)

	fun <D : ReactiveStore.Domain, T : Any> ValuePreference<D, T>.sync(subject : Subject<T>): Disposable {
		return observe().sync(subject)
	}

	/**
	 * A missing preference value reaches the subject as an Optional rather than a null.
	 */
	fun <D : ReactiveStore.Domain, T> NullablePreference<D, T>.sync(subject : Subject<Optional<T>>): Disposable {
		return observe().sync(subject)
	}

	/**
	 * The default timeout is 60 s, i.e. 60,000 ms. defer runs showLoading at subscribe time, once
	 * per subscription.
	 */
	fun Completable.bindLoading(showLoading : Boolean = false, timeout : Long = TimeUnit.SECONDS.toMillis(60),
								tag : String? = null): Completable {
		return Completable.defer(CompletableLoadingSupplier(this@RibInteractor, this, showLoading, timeout, tag))
	}

	fun <T> Single<T>.bindLoading(showLoading : Boolean = false, timeout : Long = TimeUnit.SECONDS.toMillis(60),
								  tag : String? = null): Single<T> {
		return Single.defer(SingleLoadingSupplier(this@RibInteractor, this, showLoading, timeout, tag))
	}

	fun <T> Maybe<T>.bindLoading(showLoading : Boolean = false, timeout : Long = TimeUnit.SECONDS.toMillis(60),
								 tag : String? = null): Maybe<T> {
		return Maybe.defer(MaybeLoadingSupplier(this@RibInteractor, this, showLoading, timeout, tag))
	}

	/** Feeds this stream into the subject until this interactor becomes inactive. */
	fun <T : Any> Observable<T>.assignTo(subject : Subject<T>): Disposable = sync(subject)

	/** Feeds this stream into the subject until this interactor becomes inactive, as sync does. */
	fun <T : Any> Observable<T>.bindTo(subject : Subject<T>): Disposable = sync(subject)

	/** bindLoading with its defaults, under the names some callers use. */
	fun <T : Any> Single<T>.asDeferredSingle(): Single<T> = bindLoading()

	@JvmName("deferCompletableChain")
	fun Completable.deferCompletable(): Completable = bindLoading()

	/** trackSingle in chain form. */
	@JvmName("trackSingleChain")
	fun <T : Any> Single<T>.trackSingle(subject : Subject<ViewState>): Single<T> = trackSingle(this, subject)

	/** deferCompletable in call form. */
	fun deferCompletable(source : Completable): Completable = source.bindLoading()

	/** bindLoading under the name some callers use. */
	fun Completable.withLoading(showLoading : Boolean = false): Completable = bindLoading(showLoading)

	/** bindLoading with its defaults: the loading indicator follows each subscription. */
	fun <T : Any> Maybe<T>.deferMaybe(): Maybe<T> = bindLoading()

	/** bindLoading with its defaults: the loading indicator follows each subscription. */
	fun <T : Any> Single<T>.deferSingle(): Single<T> = bindLoading()

	/** Mirrors this call's progress into the subject, as trackCompletable does. */
	fun Completable.trackStatus(subject : Subject<ViewState>): Completable = trackCompletable(this, subject)

	/** bindLoading under the name some callers use: the loading view shows while the call runs. */
	fun <T : Any> Single<T>.withProgress(showLoading : Boolean = false): Single<T> = bindLoading(showLoading)

	/** bindLoading under the name the ride screen uses for single calls. */
	fun <T : Any> Single<T>.withProgressSingle(showLoading : Boolean = false): Single<T> = bindLoading(showLoading)

	/** bindLoading under the name the ride screen uses for completable calls. */
	fun Completable.withProgressCompletable(showLoading : Boolean = false): Completable = bindLoading(showLoading)

	/** deferSingle in call form, for callers outside this interactor's own code (e.g. its consumers). */
	@JvmName("deferSingleOf")
	fun <T : Any> deferSingle(source : Single<T>): Single<T> = source.bindLoading()

	/**
	 * deferSingle under the shorter name some callers use, subscribed on the main thread: the loading view is shown
	 * there even when the call is chained after a request on another thread (as flatMap does).
	 */
	fun <T : Any> Single<T>.defer(): Single<T> = deferSingle().subscribeOn(AndroidSchedulers.mainThread())

	/** Feeds [source] into [subject] until this interactor becomes inactive (as sync). */
	fun <T : Any> syncObservable(source : Observable<T>, subject : Subject<T>): Disposable = source.sync(subject)

	/** syncObservable in chain form. */
	@JvmName("syncObservableChain")
	fun <T : Any> Observable<T>.syncObservable(subject : Subject<T>): Disposable = sync(subject)

	/** Mirrors a preference into [subject] until this interactor becomes inactive. */
	fun <D : ReactiveStore.Domain, T : Any> syncSource(source : ValuePreference<D, T>, subject : Subject<T>): Disposable = source.sync(subject)

	/** Mirrors a nullable preference into [subject], a missing value as an empty Optional. */
	fun <D : ReactiveStore.Domain, T> syncOptionalSource(source : NullablePreference<D, T>, subject : Subject<Optional<T>>): Disposable = source.sync(subject)

	/** syncOptionalSource written infix: `prefs.user syncOptionalSource presenting.userStream`. */
	@JvmName("syncOptionalSourceInfix")
	infix fun <D : ReactiveStore.Domain, T> NullablePreference<D, T>.syncOptionalSource(subject : Subject<Optional<T>>): Disposable = sync(subject)

	companion object {
		init {
			LoggerFactory.getLogger("RibInteractor")
		}

		private class ErrorStatusConsumer(val subject : Subject<ViewState>) : Consumer<Throwable> {
			override fun accept(subject: Throwable) {
				this.subject.onNext(ViewState.Failure(subject))
			}
		}

		private class LoadingConsumer(val subject : Subject<ViewState>) : Consumer<Disposable> {
			override fun accept(t: Disposable) {
				subject.onNext(ViewState.InProgress())
			}
		}

		private class SuccessConsumer<T : Any>(val subject : Subject<ViewState>) : Consumer<T> {
			override fun accept(t: T) {
				subject.onNext(ViewState.Idle)
			}
		}

		private class SingleErrorConsumer(val subject : Subject<ViewState>) : Consumer<Throwable> {
			override fun accept(subject: Throwable) {
				this.subject.onNext(ViewState.Failure(subject))
			}
		}

		private class SingleLoadingConsumer(val subject : Subject<ViewState>) : Consumer<Disposable> {
			override fun accept(t: Disposable) {
				subject.onNext(ViewState.InProgress())
			}
		}

		private class CompleteAction(val subject : Subject<ViewState>) : Action {
			override fun run() {
				subject.onNext(ViewState.Idle)
			}
		}
	}
}
