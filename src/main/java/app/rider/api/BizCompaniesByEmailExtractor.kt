package app.rider.api

import io.reactivex.rxjava3.functions.Function
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult
import kr.co.talvatix.tada.model.server.UserListBizCompaniesByEmailResult.BizCompany as BizCompanyDTO

internal object BizCompaniesByEmailExtractor :
        Function<UserListBizCompaniesByEmailResult, List<BizCompanyDTO>?> {
    override fun apply(o: UserListBizCompaniesByEmailResult): List<BizCompanyDTO>? {

        // A null company list is passed through unchanged, not replaced by an empty one.
        return o.bizCompanies
    }
}
