/*
 * Merges the three source mapping lists into one catalog and derives filtered views by execution
 * kind and HTTP method, plus an id index for lookups. Every view is a val in an object, so each is
 * computed once at first access and stays a fixed snapshot of the merged list. summary() counts
 * these views and adds per-kind and per-domain tallies.
 */
package com.gartaria.live.agent.registry

/** Full catalog: local + API mappings (hybrid / platform). */
object AgentActionCatalog {

    val all: List<AgentActionMapping> =
        LocalActionMappings.all + LocalActionMappingsExtra.all + ApiActionMappings.all

    /**
     * Everything except EVENT mappings.
     */
    val invokable: List<AgentActionMapping> = all.filter { it.kind != AgentExecutionKind.EVENT }

    /**
     * Unlike AgentActionMapping.isLocalOnly, this list leaves out EVENT mappings.
     */
    val localOnly: List<AgentActionMapping> = all.filter {
        it.kind == AgentExecutionKind.LOCAL ||
            it.kind == AgentExecutionKind.NAVIGATION ||
            it.kind == AgentExecutionKind.UI_DIALOG
    }

    val apiOnly: List<AgentActionMapping> = all.filter { it.kind == AgentExecutionKind.API }

    val hybrid: List<AgentActionMapping> = all.filter { it.kind == AgentExecutionKind.HYBRID }

    /**
     * Only API-kind mappings qualify. HYBRID mappings never appear here. An API mapping with a
     * null apiRef, or any method other than GET or POST, lands in neither apiReads nor apiWrites.
     */
    val apiReads: List<AgentActionMapping> = apiOnly.filter { it.apiRef?.httpMethod == ApiHttpMethod.GET }

    val apiWrites: List<AgentActionMapping> = apiOnly.filter { it.apiRef?.httpMethod == ApiHttpMethod.POST }

    fun byDomain(domain: AgentDomain): List<AgentActionMapping> = all.filter { it.domain == domain }

    fun byKind(kind: AgentExecutionKind): List<AgentActionMapping> = all.filter { it.kind == kind }

    /**
     * Searches only API-kind mappings, so HYBRID mappings are not matched even if they carry an
     * apiRef.
     */
    fun byService(serviceClass: String): List<AgentActionMapping> =
        apiOnly.filter { it.apiRef?.serviceClass == serviceClass }

    /**
     * associateBy keeps the last mapping for a duplicate id, so earlier duplicates stay in all but
     * cannot be found by id.
     */
    private val byId: Map<String, AgentActionMapping> = all.associateBy { it.id }

    fun findById(id: String): AgentActionMapping? = byId[id]

    /**
     * Throws IllegalStateException for an unknown id.
     */
    fun requireById(id: String): AgentActionMapping =
        findById(id) ?: error("Unknown agent action: $id")

    /**
     * The per-kind map lists every kind, including zero counts, while the per-domain map drops
     * zeros.
     */
    fun summary(): AgentCatalogSummary = AgentCatalogSummary(
        all.size,
        invokable.size,
        localOnly.size,
        apiOnly.size,
        hybrid.size,
        apiReads.size,
        apiWrites.size,
        AgentExecutionKind.entries.associateWith { kind -> all.count { it.kind == kind } },
        // Only domains that have at least one action
        AgentDomain.entries.associateWith { domain -> all.count { it.domain == domain } }
            .filterValues { it > 0 }
    )
}
