/*
 * File-private function object whose invoke does nothing and returns Unit.
 */
package com.gartaria.live.view

private object NoOpAction7 : () -> Unit { override fun invoke() = Unit }
