/*
 * Wraps a nullable list of FamilyBindListEntity rows under one data field.
 */
package com.gartaria.live.bean.entity.family

class FamilyBindUserEntity {
    var data: List<FamilyBindListEntity>? = null
}
