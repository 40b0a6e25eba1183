/*
 * Names how an action runs; HybridStep tags each step with one.
 */
package com.gartaria.live.agent.registry

enum class AgentExecutionKind {
    LOCAL,
    API,
    HYBRID,
    NAVIGATION,
    UI_DIALOG,
    EVENT,
}
