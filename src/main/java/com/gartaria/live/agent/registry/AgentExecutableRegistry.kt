/*
 * Builds the run-time whitelist of executable action ids from the catalog's invokable actions and
 * combines it with the exposed-tool whitelist. An action is implemented when it is in this
 * whitelist, and agent-allowed only when it is also exposed.
 */
package com.gartaria.live.agent.registry

/**
 * 运行层仅白名单内动作可执行。
 * LLM 曝光另见 [AgentExposedToolRegistry]。
 */
object AgentExecutableRegistry {

    /** 本地编排白名单：catalog 中全部可调用动作。 */
    val allImplementedActionIds: Set<String> by lazy {
        // Computed once on first access, so later changes to the catalog's invokable list are not
        // seen.
        AgentActionCatalog.invokable.map { it.id }.toSet()
    }

    val implementedActionIds: Set<String> get() = allImplementedActionIds

    /** LLM 可见的 exposed 动作。 */
    fun agentMappings(): List<AgentActionMapping> =
        AgentExposedToolRegistry.exposedMappings()

    fun implementedMappings(): List<AgentActionMapping> =
        allImplementedActionIds.mapNotNull { AgentActionCatalog.findById(it) }

    /**
     * An exposed id that is absent from the catalog's invokable list is still refused.
     */
    fun isAgentAllowed(actionId: String): Boolean =
        isImplemented(actionId) && AgentExposedToolRegistry.isExposed(actionId)

    /** 可在本地编排中执行（不限于对外曝光的 tool）。 */
    fun isImplemented(actionId: String): Boolean =
        actionId in allImplementedActionIds
}
