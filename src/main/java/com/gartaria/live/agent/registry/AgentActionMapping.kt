/*
 * Describes one agent action: its id, title, domain, execution kind and risk level, plus the
 * preconditions it needs (login, BLE permission, a bound device, a live BLE connection). It also
 * carries optional references to a local handler, API call, hybrid flow or navigation target. Two
 * derived flags classify it from its kind.
 */
package com.gartaria.live.agent.registry

/** Single action mapping record: command → local / API / hybrid execution chain. */
data class AgentActionMapping(
    val id: String,
    val titleZh: String,
    val domain: AgentDomain,
    val kind: AgentExecutionKind,
    val risk: AgentRiskLevel = AgentRiskLevel.READ,
    val requiresLogin: Boolean = true,
    val requiresBlePermission: Boolean = false,
    val requiresBoundDevice: Boolean = false,
    val requiresBleConnected: Boolean = false,
    val paramKeys: List<String> = emptyList(),
    /** Structured required params for slot-filling. */
    val requiredParams: List<ParamSpec> = emptyList(),
    val localHandler: LocalHandlerRef? = null,
    val apiRef: ApiActionRef? = null,
    val hybridFlow: HybridFlowRef? = null,
    val navTarget: NavTargetRef? = null,
    val notes: String? = null,
) {
    /**
     * A HYBRID mapping counts only if its flow exists and has at least one API step. A null flow
     * or an empty step list gives false.
     */
    val isApiBacked: Boolean
        get() = kind == AgentExecutionKind.API ||
            (kind == AgentExecutionKind.HYBRID && hybridFlow?.steps?.any { it.kind == AgentExecutionKind.API } == true)

    /**
     * Includes EVENT, so an EVENT mapping reports true here yet is absent from
     * AgentActionCatalog.localOnly.
     */
    val isLocalOnly: Boolean
        get() = kind == AgentExecutionKind.LOCAL ||
            kind == AgentExecutionKind.NAVIGATION ||
            kind == AgentExecutionKind.UI_DIALOG ||
            kind == AgentExecutionKind.EVENT
}
