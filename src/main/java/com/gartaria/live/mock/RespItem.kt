/*
 * Holds a titled, described entry whose string value can be changed later.
 */
package com.gartaria.live.mock

data class RespItem(
    val title: String,
    val description: String,
    var value: String
)
