/*
 * Holds aggregate action counts for the catalog: overall, by execution style, and per kind and per
 * domain.
 */
package com.gartaria.live.agent.registry

data class AgentCatalogSummary(
    val total: Int,
    val invokable: Int,
    val localOnly: Int,
    val apiOnly: Int,
    val hybrid: Int,
    val apiReads: Int,
    val apiWrites: Int,
    val kindCounts: Map<AgentExecutionKind, Int>,
    val domainCounts: Map<AgentDomain, Int>,
)
