/*
 * Describes one tool by its type and necessary codes, with a status that is nullable and can be
 * changed later.
 */
package com.gartaria.live.bean.entity.homepage

class HomePageToolEntity(
    val type: Int,
    val necessary: Int,
    var status: Int?
) {
    override fun toString(): String {
        return "HomePageToolEntity(type=$type, necessary=$necessary, status=$status)"
    }
}
