/*
 * Grades an action's effect, from read-only through writing to destructive.
 */
package com.gartaria.live.agent.registry

enum class AgentRiskLevel {
    READ,
    WRITE,
    DESTRUCTIVE,
}
