/*
 * Same three states as CheckStatus, but kept separate for HomeStatusItem.
 */
package com.gartaria.live.mock

enum class HomeStatus { CHECKING, PASSED, FAILED }
