package f.a.a.a.a.a.a.payment

import android.content.Context

class QuataTixContext(val presenting: UnpaidInteractor.PresentingState) {
    lateinit var initParams: UnpaidBuilder.InitParams
    lateinit var context: Context

}
