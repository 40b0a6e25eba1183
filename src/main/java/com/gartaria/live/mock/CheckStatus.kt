/*
 * Three-state check result; CheckItem status starts at CHECKING unless given.
 */
package com.gartaria.live.mock

enum class CheckStatus { CHECKING, PASSED, FAILED }
