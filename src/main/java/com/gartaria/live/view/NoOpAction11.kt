/*
 * File-private function object whose invoke does nothing and returns Unit.
 */
package com.gartaria.live.view

private object NoOpAction11 : () -> Unit { override fun invoke() = Unit }
