/*
 * Callbacks a page loader uses to return pages to the adapter and to end paging.
 */
package com.gartaria.live.ui.frame.recyclerView

interface LoadMoreHandler<T> {
    fun requestNextPage()
    fun noMorePage()
    fun tapRequestNextPage()
    fun addData(data: List<T>)
    fun resetData(data: List<T>)
    fun getData(): List<T>
}
