/*
 * Plans user input, with memory context, into steps or a clarification request.
 */
package com.gartaria.live.agent.planner

import com.gartaria.live.agent.memory.AgentMemorySnapshot

interface AgentPlanner {
    fun plan(userInput: String, memory: AgentMemorySnapshot): AgentPlanResult
}
