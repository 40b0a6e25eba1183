/*
 * Points an API action at a service method and HTTP endpoint path.
 */
package com.gartaria.live.agent.registry

data class ApiActionRef(
    val serviceClass: String,
    val methodName: String,
    val httpMethod: ApiHttpMethod,
    val path: String,
)
