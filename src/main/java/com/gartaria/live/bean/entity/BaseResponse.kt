package com.gartaria.live.bean.entity

/**
 * Generic server reply envelope: an integer code (default 0), a message (default empty) and
 * nullable typed data. None of them can be changed from outside the class.
 */
class BaseResponse<T> {

    /**
     * code : 0
     * message: "成功"
     * data : {}
     */
    var code: Int = 0
        private set

    /**
     * message: "成功"
     */
    val message: String = ""

    /**
     * data : {}
     */
    var data: T? = null
        private set

    override fun toString(): String {
        return "BaseResponse(code=$code, message='$message', data=$data)"
    }


}
