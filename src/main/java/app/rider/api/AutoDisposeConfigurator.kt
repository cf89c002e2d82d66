/*
 * Function object that passes an RxDogTag builder to AutoDisposeConfigurer.configure and returns
 * nothing.
 */
package app.rider.api

import rxdogtag2.RxDogTag
import braleto.autodispose2.AutoDisposeConfigurer

object AutoDisposeConfigurator : (RxDogTag.Builder) -> Unit {
    override fun invoke(config: RxDogTag.Builder) {
        AutoDisposeConfigurer.configure(config)
    }
}
