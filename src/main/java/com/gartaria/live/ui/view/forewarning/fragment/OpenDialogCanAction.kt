/*
 * Top-level callback that takes no arguments and does nothing when invoked.
 */
package com.gartaria.live.ui.view.forewarning.fragment

 val openDialogCanAction: () -> Unit = {}
