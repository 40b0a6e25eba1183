/*
 * File-private function object; invoking it does nothing and returns Unit.
 */
package com.gartaria.live.view

private object NoOpAction6 : () -> Unit { override fun invoke() = Unit }
