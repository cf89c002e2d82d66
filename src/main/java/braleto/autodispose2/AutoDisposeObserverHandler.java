/*
 * Implements rxdogtag2's ObserverHandler for Observable, Flowable, Single, Completable and Maybe
 * sources. Each handle overload makes one instanceof test against the matching AutoDispose wrapper
 * type. On a match it returns the observer or subscriber that the wrapper delegates to. Otherwise
 * it returns the argument unchanged. The source argument is never read, and the class keeps no
 * state.
 */
package braleto.autodispose2;

import autodispose2.observers.AutoDisposingCompletableObserver;
import autodispose2.observers.AutoDisposingMaybeObserver;
import autodispose2.observers.AutoDisposingObserver;
import autodispose2.observers.AutoDisposingSingleObserver;
import autodispose2.observers.AutoDisposingSubscriber;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import org.reactivestreams.Subscriber;

import rxdogtag2.ObserverHandler;

public final class AutoDisposeObserverHandler implements ObserverHandler {

    /**
     * Shared instance. With no fields to hold, one instance can serve every caller.
     */
    public static final AutoDisposeObserverHandler a = new AutoDisposeObserverHandler();

    @Override
    public Observer handle(Observable observable, Observer observer) {
        // Only one level is unwrapped: a delegate that is itself a wrapper is returned as is.
        if (observer instanceof AutoDisposingObserver) {
            Observer delegate = ((AutoDisposingObserver) observer).delegateObserver();
            return delegate;
        } else {
            return observer;
        }
    }

    @Override
    public Subscriber handle(Flowable flowable, Subscriber subscriber) {
        // Plain subscribers, and any other Subscriber type, pass through untouched, as in the
        // other overloads.
        if (subscriber instanceof AutoDisposingSubscriber) {
            Subscriber delegate = ((AutoDisposingSubscriber) subscriber).delegateSubscriber();
            return delegate;
        } else {
            return subscriber;
        }
    }

    @Override
    public SingleObserver handle(
            Single single,
            SingleObserver observer) {
        if (observer instanceof AutoDisposingSingleObserver) {
            SingleObserver delegate = ((AutoDisposingSingleObserver) observer).delegateObserver();
            return delegate;
        } else {
            return observer;
        }
    }

    @Override
    public CompletableObserver handle(
            Completable completable,
            CompletableObserver observer) {
        if (observer instanceof AutoDisposingCompletableObserver) {
            CompletableObserver delegate =
                    ((AutoDisposingCompletableObserver) observer).delegateObserver();
            return delegate;
        } else {
            return observer;
        }
    }

    @Override
    public MaybeObserver handle(
            Maybe maybe,
            MaybeObserver observer) {
        if (observer instanceof AutoDisposingMaybeObserver) {
            MaybeObserver delegate = ((AutoDisposingMaybeObserver) observer).delegateObserver();
            return delegate;
        } else {
            return observer;
        }
    }

    @Override
    public String toString() {
        // Fixed name, so every instance prints the same text.
        return "AutoDisposeObserverHandler";
    }
}
