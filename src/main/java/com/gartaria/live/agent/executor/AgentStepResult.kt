/*
 * Records the outcome of one agent step: the action id, its final status, a message for the user
 * and whether the remaining plan should stop. The factories fix the status, and only failed can
 * set stopPlan; every other factory leaves it false.
 */
package com.gartaria.live.agent.executor

data class AgentStepResult(
    val actionId: String,
    val status: AgentStepStatus,
    val message: String,
    val stopPlan: Boolean = false
) {
    /**
     * Derived from the status alone, so SKIPPED and CANCELLED steps are not counted as successes.
     */
    val success: Boolean get() = status == AgentStepStatus.SUCCESS

    companion object {
        fun success(actionId: String, message: String) = AgentStepResult(
            actionId = actionId,
            status = AgentStepStatus.SUCCESS,
            message = message
        )

        fun cancelled(actionId: String, message: String) = AgentStepResult(
            actionId = actionId,
            status = AgentStepStatus.CANCELLED,
            message = message
        )

        fun failed(actionId: String, message: String, stopPlan: Boolean = false) = AgentStepResult(
            actionId = actionId,
            status = AgentStepStatus.FAILED,
            message = message,
            stopPlan = stopPlan
        )

        fun skipped(actionId: String, message: String) = AgentStepResult(
            actionId = actionId,
            status = AgentStepStatus.SKIPPED,
            message = message
        )
    }
}
