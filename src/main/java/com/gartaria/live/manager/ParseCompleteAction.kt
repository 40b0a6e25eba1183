/*
 * A completion action with no effect, passed to the parser as its complete callback in
 * EcgNotifyCallback.
 */
package com.gartaria.live.manager

object ParseCompleteAction : () -> Unit {
    override fun invoke() {

    }
}
