/*
 * Lists a step's states; isTerminal and isMidway split the six values into two disjoint groups
 * that cover all of them.
 */
package com.gartaria.live.agent.executor

enum class AgentStepStatus {
    RUNNING,
    WAITING_USER,
    SUCCESS,
    FAILED,
    CANCELLED,
    SKIPPED;

    val isTerminal: Boolean
        get() = this == SUCCESS || this == FAILED || this == CANCELLED || this == SKIPPED

    val isMidway: Boolean
        get() = this == RUNNING || this == WAITING_USER
}
