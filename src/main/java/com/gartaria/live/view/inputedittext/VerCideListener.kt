/*
 * One-method callback that receives the entered text as one String.
 */
package com.gartaria.live.view.inputedittext

/**
 * 验证码输入完成回调
 *
 */
interface VerCideListener {
    fun onComplete(content: String)
}
