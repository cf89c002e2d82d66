/*
 * Keeps only activity result events whose request code equals the one fixed here;
 * ActivityResultHelper filters its results with it.
 */
package app.core

import io.reactivex.rxjava3.functions.Predicate

class RequestCodePredicate(
    private val requestCode: Int
) : Predicate<Any?> {
    override fun test(event: Any?): Boolean {
        return (event as ActivityResultHelper.OnActivityResultEvent).requestCode == requestCode
    }
}
