/*
 * Event that carries the newly chosen font size level; FontSizeManager posts it on EventBus.
 */
package com.gartaria.live.utils

data class FontSizeChangedEvent(val level: FontSizeManager.FontSizeLevel)
