/*
 * Empty subclass that only inherits BaseViewModel behaviour and adds no members.
 */
package com.gartaria.live.viewmodel

class IMViewModel : BaseViewModel() {
}
