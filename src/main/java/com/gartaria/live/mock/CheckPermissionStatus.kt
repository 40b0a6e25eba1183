/*
 * Two states for CheckPermissionItem, whose status defaults to OPEN.
 */
package com.gartaria.live.mock

enum class CheckPermissionStatus { OPEN, AUTHOR }
