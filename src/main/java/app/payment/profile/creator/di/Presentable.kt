/*
 * An empty marker interface, implemented by the creator interactor.
 */
package app.payment.profile.creator.di

interface Presentable
