/*
 * A minimal BaseViewModel subclass that adds no state or behaviour.
 */
package com.gartaria.live.viewmodel

class ViewModelStub : BaseViewModel()
