/*
 * Holds optional navigation destinations: activity, fragment, main tab or push page.
 */
package com.gartaria.live.agent.registry

data class NavTargetRef(
    val activityClass: String? = null,
    val fragmentClass: String? = null,
    val mainTabKey: String? = null,
    val pushPageKey: String? = null
)
