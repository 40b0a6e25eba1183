/*
 * Adapts two lambdas to the API response callback. Success forwards the entity, while failure runs
 * the base handling first and then the failure lambda.
 */
package analysis.report

import com.gartaria.live.bean.entity.device.UserEcgLatestEntity
import com.gartaria.live.repository.api.API

internal class UserEcgCallback(
    private val successCallback: (UserEcgLatestEntity) -> Unit,
    private val failedCallback: () -> Unit,
) : API.BaseResponseCallback<UserEcgLatestEntity>() {
    override fun onSuccess(data: UserEcgLatestEntity) = successCallback(data)

    override fun onFailed(code: Int, message: String) {
        super.onFailed(code, message)
        failedCallback()
    }
}
