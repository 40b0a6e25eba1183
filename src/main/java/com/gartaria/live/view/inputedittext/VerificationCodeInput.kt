/*
 * Builds a row of six single-character ListenPasteEditText boxes for entering a code and hands the
 * joined code to listener. Typing in any box fires one shared TextWatcher. It moves focus to the
 * leftmost empty box and, once every box is filled, calls VerCideListener.onComplete and then
 * clearInputs. A delete key in any box clears them all. A paste is routed by each box to onStop,
 * which spreads a six-digit clipboard string across the boxes. onMeasure recomputes the shared
 * spacing field, and onLayout then uses it to place the boxes.
 */
package com.gartaria.live.view.inputedittext

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import app.callback.StateListener
import com.whoyx.health.app.device.R

/**
 * 自定义验证码输入框
 * 可设置字符和数字
 */
class VerificationCodeInput(context: Context, attributeSet: AttributeSet) :
    ViewGroup(context, attributeSet), StateListener {
    /**
     * 验证码个数
     */
    private val codeLength = 6

    /**
     * 单个View的宽度
     */
    private val itemWidth = 120

    /**
     * // 单个View的高度
     */
    private val itemHeight = 120

    /**
     * // 默认间距
     */
    private var spacing = 14

    /**
     * // 数字
     */
    private val numberType = "number"

    /**
     * // 字符
     */
    private val textType = "text"

    /**
     * // 密码
     */
    private val passwordType = "password"

    /**
     * // 手机号
     */
    private val phoneType = "phone"

    /**
     * // 默认背景
     */
    private val defaultBackground: Drawable? =
        resources.getDrawable(R.drawable.bg_homepage_health_report_button)

    /**
     * // 选中背景
     */
    private var selectedBackground: Drawable? = null

    /**
     * // 输入类型
     */
    private val inputType = numberType
    /**
     * Receives the finished code through onComplete; while it is null, a full row is neither
     * reported nor cleared.
     */
    var listener: VerCideListener? = null

    init {
        // 文本改变监听
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {}

            // Changes that leave a box empty, such as those made by clearInputs, are skipped, so
            // clearing does not re-run focus or completion logic.
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    focusFirstEmptyField()
                    notifyCodeComplete()
                }
            }
        }
        // Any delete key event wipes every box, not just one character; returning false still lets
        // the box handle the key itself.
        val key = OnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                clearInputs()
            }
            return@OnKeyListener false
        }

        // 生成设置的个数输入框
        for (i in 0 until codeLength) {
            // Each box reports paste, copy and cut back to this view through lisenter, so a paste
            // into any box ends up in onStop.
            val editText = ListenPasteEditText(context)
            val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
            layoutParams.bottomMargin = spacing
            layoutParams.topMargin = spacing
            layoutParams.leftMargin = spacing
            layoutParams.rightMargin = spacing
            layoutParams.gravity = Gravity.CENTER
            editText.layoutParams = layoutParams
            editText.lisenter = this
            editText.setOnKeyListener(key)
            updateBackground(editText, false)
            editText.setTextColor(Color.BLACK)
            editText.gravity = Gravity.CENTER
            // One character per box means the later length check equals the number of filled
            // boxes.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))

            // As declared, inputType is numberType, so only the TYPE_CLASS_NUMBER branch takes
            // effect.
            if (passwordType == inputType) {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else if (textType == inputType) {
                editText.inputType = InputType.TYPE_CLASS_TEXT
            } else if (phoneType == inputType) {
                editText.inputType = InputType.TYPE_CLASS_PHONE
            } else if (numberType == inputType) {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }

            editText.id = i
            editText.setEms(1)
            editText.addTextChangedListener(watcher)
            addView(editText, i)
        }
    }

    /**
     * // 复制事件
     */
    override fun onStart() {
    }

    /**
     * // 剪切事件
     */
    override fun onReset() {

    }

    /**
     * // 粘贴事件
     */
    override fun onStop() {
        // Fills the fields only when the clipboard is exactly codeLength digits. Each setText fires
        // the watcher, so the last one can complete the code and clear the fields.
        val pasteText = getCutAndCopyText()
        // A wrong length or any non-digit leaves the boxes untouched, and Char.isDigit also
        // accepts non-ASCII Unicode digits. Indexing pasteText by child index relies on childCount
        // matching codeLength.
        if (isAllDigits(pasteText) && pasteText.length == codeLength) {
            for (index in 0 until childCount) {
                val view = getChildAt(index) as EditText
                view.setText(pasteText[index].toString())
            }
        }
    }

    /**
     * // 清除输入框
     */
    fun clearInputs() {
        for (i in 0 until codeLength) {
            val editText = getChildAt(i) as EditText
            editText.setText("")
            editText.clearFocus()
        }
        // Focus returns to the first box so that input starts again from the left.
        getChildAt(0).requestFocus()
    }


    /**
     * 获取剪贴板内容
     */
    private fun getCutAndCopyText(): String {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // If there is no clip, or its first item has no text, the result is an empty string, which
        // isAllDigits rejects.
        if (clipboardManager.hasPrimaryClip() && clipboardManager.primaryClip!!.itemCount > 0) {
            val text = clipboardManager.primaryClip!!.getItemAt(0).text
            if (text != null) {
                return text.toString()
            }
        }
        return ""
    }


    /**
     * // 根据状态更新输入框的背景
     */
    fun updateBackground(editText: EditText, state: Boolean) {
        // With state true and no selectedBackground, the box keeps whatever background it already
        // has.
        if (defaultBackground != null && !state) {
            editText.background = defaultBackground
        } else if (selectedBackground != null && state) {
            editText.background = selectedBackground;
        }
    }


    private fun getScreenWidth(): Int {
        val displayMetrics = resources.displayMetrics
        return displayMetrics.widthPixels
    }



    /**
     * // 聚焦到第一个空的输入框
     */
    private fun focusFirstEmptyField() {
        // Scanning from the left means focus lands on the leftmost empty box, even when a later
        // box was just typed into.
        for (i in 0 until childCount) {
            val editText = getChildAt(i) as EditText
            if (editText.text.isEmpty()) {
                editText.requestFocus()
                break
            }
        }
    }

    /**
     * // 检查是否输入完成并通知回调
     */
    private fun notifyCodeComplete() {
        val code = StringBuilder()
        for (i in 0 until codeLength) {
            val editText = getChildAt(i) as EditText
            val text = editText.text.toString()
            // Empty boxes are skipped, so code.length counts filled boxes: "1", "", "3" gives
            // "13", length 2, which is not complete.
            if (text.isNotEmpty()) {
                code.append(text)
            }
        }
        // 是否输入完成
        if (code.length == codeLength) {
            listener?.let {
                it.onComplete(code.toString())
                clearInputs()
            }
        }
    }

    /**
     * // 检查传递的字符串里面的内容是否都是数字
     */
    private fun isAllDigits(str: String?): Boolean {
        if (str.isNullOrEmpty()) {
            return false
        }
        for (char in str) {
            if (!char.isDigit()) {
                return false
            }
        }
        return true
    }

    /**
     * // 设置子 View 的布局
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (index in 0 until childCount) {
            val view: View = getChildAt(index)
            view.visibility = View.VISIBLE

            val width = view.measuredWidth
            val height = view.measuredHeight
            // Boxes sit in one row with their top edge at spacing. With width 120 and spacing 51,
            // box 0 spans 51 to 171 and box 5 spans 906 to 1026.
            val c = index * (width + spacing) + spacing
            view.layout(c, spacing, c + width, spacing + height)
        }
    }


    /**
     * // 测量控件和子控件的大小
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Starts from the declared layout width, not the measure spec, and replaces MATCH_PARENT
        // with the full screen width in pixels.
        var widthSize = layoutParams.width
        if (widthSize == ViewGroup.LayoutParams.MATCH_PARENT) {
            widthSize = getScreenWidth()
        }
        var h = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            measureChild(view, widthMeasureSpec, heightMeasureSpec)
        }
        if (childCount > 0) {
            val childView = getChildAt(0)
            val width = childView.measuredWidth
            if (widthSize != ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Splits the leftover width into childCount + 1 equal gaps using integer division:
                // a width of 1080 with six 120-pixel boxes gives (1080 - 720) / 7 = 51. This
                // replaces the 14 used for the margins, and onLayout reads the new value.
                spacing = (widthSize - width * childCount) / (childCount + 1)
            }
            h = childView.measuredHeight
            // Asks for the boxes plus all gaps in width (720 + 357 = 1077 in that example) and one
            // box plus a gap above and below in height, each passed through resolveSize against
            // the parent's spec.
            setMeasuredDimension(
                resolveSize(width * childCount + spacing * (childCount + 1), widthMeasureSpec),
                resolveSize(h + spacing * 2, heightMeasureSpec)
            )
        }
    }
}
