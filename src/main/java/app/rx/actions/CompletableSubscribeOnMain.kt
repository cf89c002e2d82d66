package app.rx.actions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable

/** Runs this Completable's work on the main thread (for work that touches views); subscribe and chain as usual. */
fun Completable.subscribeOnMain(): Completable = subscribeOn(AndroidSchedulers.mainThread())
