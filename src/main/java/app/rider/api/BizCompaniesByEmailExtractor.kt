package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult.BizCompany as BizCompanyDTO

internal object BizCompaniesByEmailExtractor :
        Function<UserListBizCompaniesByEmailResult, List<BizCompanyDTO>> {
    override fun apply(o: UserListBizCompaniesByEmailResult): List<BizCompanyDTO> {

        // RxJava carries no nulls, so a null company list becomes an empty one.
        return o.bizCompanies.orEmpty()
    }
}
