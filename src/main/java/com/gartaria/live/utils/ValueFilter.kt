/*
 * A data binding adapter that limits how many integer and decimal digits an EditText accepts. The
 * limits come from a spec string split on "v", integer limit first and decimal limit second, as in
 * "3v2". The filter returns null to accept a keystroke and a shortened subsequence to drop it.
 */
package com.gartaria.live.utils

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import androidx.databinding.BindingAdapter

object ValueFilter {
    /**
     * 使用示例
     * <?xml version="1.0" encoding="utf-8"?>
     * <layout xmlns:app="http://schemas.android.com/apk/res-auto"
     * xmlns:android="http://schemas.android.com/apk/res/android">
     * <data>
     *
     * </data>
     *
     * <Button
     * android:layout_width="match_parent"
     * android:layout_height="wrap_content"
     * android:text="获取最新数据"/>
     *
     * <EditText
     * android:layout_width="160dp"
     * android:layout_height="40dp"
     * android:inputType="numberDecimal"
     * app:inputFilter="v3.2"/>
     * </layout>
     */
    @JvmStatic
    @BindingAdapter("inputFilter")
    fun setInputFilter(valueEdit: EditText, inputFilter: String?) {
        // A null spec leaves the field's filters untouched. Otherwise the assignment replaces any
        // existing filters, such as one from android:maxLength.
        inputFilter?.let {
            //inputFilter不为空才去添加
            valueEdit.filters = arrayOf(object : InputFilter {
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    //截取inputFilter中的小数位数 v3.2，3表示整数位，2表示小数位
                    val split = it.split("v")
                    //没有截取到小数位数
                    var numLength = 0
                    if (split.size == 2) {
                        // With "3v2" the parts are "3" and "2", so numLength is 2; a spec with no
                        // "v" leaves it 0.
                        numLength = split[1].toInt()
                    }

                    //source：本次输入的字符串
                    if (source == ".") {
                        //如果是.，小数位是0，则不插入
                        //小数位不为0才插入.
                        return if (numLength == 0) {
                            // source.subSequence(start, end minus source length) is empty for a
                            // single typed character, which drops it, so a dot is refused when no
                            // decimals are allowed.
                            var numEnd = end
                            numEnd -= source.length
                            source.subSequence(start, numEnd)
                        } else {
                            null
                        }
                    }
                    //spanned：最终输入框中的字符串
                    val destText = dest?.split(".")
                    //整数位是否大于设定的位数
                    //如果没有输入过小数点
                    if (destText?.size == 1) {
                        //如果整数位的长度大于等于设定的位数，则不插入
                        return if (destText[0].length - (dend - dstart) >= split[0].toInt()) {
                            // The length of the replaced range is subtracted so a selected digit
                            // can be overwritten. With limit 3 and "123", typing at the end gives
                            // 3 >= 3 and is dropped, while replacing one selected digit gives 2
                            // and passes.
                            var numEnd = end
                            numEnd -= source.length
                            source.subSequence(start, numEnd)
                        } else {
                            null
                        }
                    } else {
                        //如果输入过小数点
                        try {
                            //小数位的长度大于等于设定的位数，则不插入
                            val dotIndex = dest?.indexOf('.') ?: -1
                            // A cursor at or before the dot edits the integer part, which is
                            // checked as above. After the dot, the decimal part blocks once it
                            // reaches the limit, whatever the selection, so "12.34" with "3v2"
                            // refuses a third decimal.
                            val limitReached = if (dstart <= dotIndex) {
                                (destText?.get(0)?.length ?: 0) - (dend - dstart) >= split[0].toInt()
                            } else {
                                (destText?.get(1)?.length ?: 0) >= split[1].toInt()
                            }
                            return if (limitReached) {
                                var numEnd = end
                                numEnd -= source.length
                                source.subSequence(start, numEnd)
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // This is reached when the try block throws, for example on a non-numeric
                    // limit, and the keystroke is then accepted.
                    return null
                }
            })
        }
    }
}
