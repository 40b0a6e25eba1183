/*
 * Enumerates the value types available for agent action parameters.
 */
package com.gartaria.live.agent.registry

enum class AgentParamType {
    STRING,
    INT,
    FLOAT,
    DATE,
}
