/*
 * Requests the latest user ECG through the device API and routes the response to the given lambdas
 * through UserEcgCallback.
 */
package analysis.report

import com.gartaria.live.bean.entity.device.UserEcgLatestEntity
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService

/**
 * 拉取当前用户最新一份心电。
 */
internal object UserEcgFetcher {

    /**
     * @param accountId 为空/空串时传 null。
     * @param onFailed 接口失败时回调。
     */
    fun fetchLatestEcg(
        accountId: String?,
        onSuccess: (UserEcgLatestEntity) -> Unit,
        onFailed: () -> Unit = {},
    ) {
        val service = API.createService(DeviceApiService::class.java)
        // An empty accountId is sent as null; the result arrives through the callback, not as a
        // return value.
        service.getLatestUserEcg(accountId?.takeIf { it.isNotEmpty() }).enqueue(
            UserEcgCallback(onSuccess, onFailed)
        )
    }
}
