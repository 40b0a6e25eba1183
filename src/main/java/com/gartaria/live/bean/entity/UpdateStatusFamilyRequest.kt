/*
 * Mutable request holder in which bindStatus starts at 0 while id starts null.
 */
package com.gartaria.live.bean.entity

class UpdateStatusFamilyRequest{
    var id:String? = null
    var bindStatus:Int? = 0
}
