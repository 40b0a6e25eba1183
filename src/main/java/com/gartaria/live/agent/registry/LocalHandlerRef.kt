/*
 * Names a device-side handler by class name and method name strings.
 */
package com.gartaria.live.agent.registry

data class LocalHandlerRef(
    val className: String,
    val methodName: String
)
