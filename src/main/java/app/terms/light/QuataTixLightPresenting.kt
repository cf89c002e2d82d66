/*
 * Holds initParams, which must be assigned before use; the presentation argument isn't stored.
 */
package app.terms.light

class QuataTixLightPresenting(presenting: QuataTixLightInteractor.Presentation) {

    lateinit var initParams: QuataTixLightBuilder.InitParams
}
