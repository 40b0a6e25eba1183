/*
 * Drives paged loading for a LoadMoreHandler. After each successful page the subclass's onData
 * decides whether paging goes on. If it does, page times size is compared with total to stop or to
 * ask for the next page. Any failure stops paging.
 */
package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.IPageResponse
import com.gartaria.live.ui.frame.recyclerView.LoadMoreHandler

abstract class PageResponseCallback<T : IPageResponse>(val handler: LoadMoreHandler<*>) :
    API.BaseResponseCallback<T>() {

    override fun onSuccess(data: T) {
        val maxNum = data.page * data.size
        // Returning false from onData leaves the handler's paging state untouched.
        if (onData(this.handler, data)) {
            // Example: page 3 and size 10 give 30. A total of 25 stops paging, while a total of 30
            // or more requests the next page.
            if (maxNum > data.total) {
                handler.noMorePage()
            } else {
                handler.requestNextPage()
            }
        }
    }

    override fun onFailed(code: Int, message: String) {
        handler.noMorePage()
    }

    abstract fun onData(handler: LoadMoreHandler<*>, data: T): Boolean
}
