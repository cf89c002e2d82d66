/*
 * Pushes every Optional business reason it receives into the presenter's bizReasonSubject, empty
 * ones included, so clearing the reason also reaches subscribers.
 */
package rider.synovia.confirm

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talvatix.libs.kotlin.Optional

internal class BizReasonSubjectForwarder(private val owner: BizReasonContext) : Consumer<Optional<String>> {
    override fun accept(option: Optional<String>) {
        owner.presenter.bizReasonSubject.onNext(option)
    }
}
