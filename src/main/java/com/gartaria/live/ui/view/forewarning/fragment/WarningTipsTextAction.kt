/*
 * Top-level callback that receives a String, ignores it and does nothing.
 */
package com.gartaria.live.ui.view.forewarning.fragment

val warningTipsTextAction: (String) -> Unit = {}
