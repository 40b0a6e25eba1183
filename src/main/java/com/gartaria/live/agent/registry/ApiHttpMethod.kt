/*
 * Limits ApiActionRef requests to the GET and POST methods.
 */
package com.gartaria.live.agent.registry

enum class ApiHttpMethod {
    GET,
    POST,
}
