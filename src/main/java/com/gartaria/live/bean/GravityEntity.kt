/*
 * Serializable holder of nullable x, y, z values and emergency, active and inactive integers.
 */
package com.gartaria.live.bean

import java.io.Serializable

class GravityEntity : Serializable {

    var x :Double ?= null
    var y :Double ?= null
    var z :Double ?= null
    var emergency :Int ?= null
    var active :Int ?= null
    var inactive :Int ?= null

}
