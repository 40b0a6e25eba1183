/*
 * Shows one questionnaire question and builds the answer widget for it, then reports the user's
 * answer through questionCallback. setQuestion sets the title, clears the answer container and
 * passes the question to addQuestionByName. That method handles gender, birth date, height, weight
 * and waist by name, and falls back to addQuestionByType for select and text input. Every submit
 * or skip handler calls questionCallback with an array of answer strings, plus the answer list for
 * select and gender answers. The callback must be assigned before setQuestion, or no answer widget
 * is built.
 */
package com.gartaria.live.ui.view.question

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import calendar.CalendarDate
import com.donkingliang.labels.LabelsView
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.gartaria.live.bean.entity.question.AnswerEntity
import com.gartaria.live.bean.entity.question.QuestionEntity
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.RulerView
import com.whoyx.health.app.device.R
import app.datepicker.DateWheelConfigurer
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import java.util.LinkedList

class QuestionNetworkAskView : LinearLayout {
	/**
	 * Receives the answer strings and, for select and gender questions, the question's answer
	 * list. Skip buttons send an empty array and null.
	 */
	var questionCallback: ((Array<String>, LinkedList<AnswerEntity>?) -> Unit)? = null

	constructor(context: Context?) : super(context) {
		initView()
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		initView()
	}

	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context, attrs, defStyleAttr
	) {
		initView()
	}

	private fun initView() {
		// The layout is attached to this view, so setQuestion can look up tv_question and
		// ll_quest_view directly on this view.
		LayoutInflater.from(context).inflate(R.layout.view_question_left_layout, this, true)
	}

	fun setQuestion(data: QuestionEntity) {
		val textView = findViewById<TextView>(R.id.tv_question)
		// Only q_height, q_age and q_gender get fixed prompts. Every other name, including
		// q_weight and q_waist, shows data.question.
		val text = when (data.name) {
			"q_height" -> "您的身高？"
			"q_age" -> "您的出生年月日？"
			"q_gender" -> "您的性别是？"
			else -> data.question
		}
		textView.text = text


		// Without a callback only the title changes. removeAllViews is skipped, so widgets from an
		// earlier question stay in the container.
		if (questionCallback == null) {
			return
		}
		val questViewContainer = findViewById<ViewGroup>(R.id.ll_quest_view)
		// Clears the widgets of the previous question so that each call shows a single answer
		// widget.
		questViewContainer.removeAllViews()

		addQuestionByName(data, questViewContainer)
	}

	/**
	 * Fallback for names that addQuestionByName does not match. Type 0 is single select, 1 is
	 * multi select, 2 is decimal number input with a hint, 3 is input with the layout's own
	 * settings, and any other type shows a diagnostic line.
	 */
	private fun addQuestionByType(
		inflater: LayoutInflater, data: QuestionEntity, opItem: ViewGroup
	) {
		when (data.type) {
			0 -> {
				addSelectView(inflater, opItem, data, false)
			}

			1 -> {
				addSelectView(inflater, opItem, data, true)
			}

			2 -> {
				val opItemView = inflater.inflate(R.layout.view_question_input_layout, opItem, true)
				val mainEdit = opItemView.findViewById<EditText>(R.id.et_main)
				// The hint joins each answer's placeHolder with spaces and drops nulls, so "cm",
				// null, "kg" becomes "cm kg". A null answerList leaves the hint null.
				val labelHint = data.answerList?.map {
					it.placeHolder
				}
				mainEdit.hint = labelHint?.filterNotNull()?.joinToString(" ")
				// 数字输入，允许小数
				mainEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

				val skipButton = opItemView.findViewById<Button>(R.id.btn_skip)
				// The skip button is visible only when requiredAnswer is exactly 0.
				skipButton.visibility =
					if (data.requiredAnswer == 0) View.VISIBLE else View.GONE
				skipButton.setOnClickListener {
					questionCallback?.invoke(arrayOf(), null)
				}
				val submitButton = opItemView.findViewById<Button>(R.id.btn_submit)
				submitButton.setOnClickListener {
					// Blank text is never sent, even for optional questions. Skip is the only way
					// to answer without a value.
					if (mainEdit.text.isEmpty()) {
						ToastUtils.showMessage("请填写答案")
					} else {
						questionCallback?.invoke(arrayOf(mainEdit.text.toString()), null)
					}

				}
			}

			// Uses the same layout as type 2, but sets no hint and does not change the input type.
			3 -> {
				val opItemView = inflater.inflate(R.layout.view_question_input_layout, opItem, true)
				val skipButton = opItemView.findViewById<Button>(R.id.btn_skip)
				skipButton.visibility =
					if (data.requiredAnswer == 0) View.VISIBLE else View.GONE
				skipButton.setOnClickListener {
					questionCallback?.invoke(arrayOf(), null)
				}

				val submitButton = opItemView.findViewById<Button>(R.id.btn_submit)
				submitButton.setOnClickListener {
					val answer = opItemView.findViewById<EditText>(R.id.et_main)
					if (answer.text.isEmpty()) {
						ToastUtils.showMessage("请填写答案")
					} else {
						questionCallback?.invoke(
							arrayOf(answer.text.toString()), null
						)
					}
				}
			}

			else -> {
				val textView = TextView(context)
				textView.text = "未处理的问题ui类型：" + "name:" + data.name + "  \t type:" + data.type
				opItem.addView(textView)
			}
		}
	}

	/**
	 * Labels are taken from answerList with !!, so a null label throws. A null answerList passes
	 * null to setData.
	 */
	private fun addSelectView(
		inflater: LayoutInflater,
		opItem: ViewGroup,
		data: QuestionEntity,
		multi: Boolean
	) {
		val opItemView = inflater.inflate(R.layout.view_question_select_layout, opItem, true)
		val multipleSelectView = opItemView.findViewById<MultipleSelectView>(R.id.msv_main)
		multipleSelectView.setData(data.answerList?.mapTo(ArrayList()) { it.label!! })
		if (!multi) {
			multipleSelectView.selectView.setSelectType(LabelsView.SelectType.SINGLE)
		} else {
			multipleSelectView.selectView.setSelectType(LabelsView.SelectType.MULTI)
		}
		// Shows the number of selected items on the submit button, e.g. "确定(2)". Until the first
		// change, the button keeps its text from the layout.
		multipleSelectView.onSelectChanged = { selected ->
			val submitButton = opItemView.findViewById<Button>(R.id.btn_submit)
			submitButton.text = "确定(${selected.size})"
		}
		val skipButton = opItemView.findViewById<Button>(R.id.btn_skip)
		skipButton.visibility = if (data.requiredAnswer == 0) View.VISIBLE else View.GONE
		skipButton.setOnClickListener {
			questionCallback?.invoke(arrayOf(), null)
		}
		val submitButton = opItemView.findViewById<Button>(R.id.btn_submit)
		submitButton.setOnClickListener {
			// An empty selection is blocked only when requiredAnswer is 1. Otherwise an empty
			// array is sent together with the answer list.
			if (data.requiredAnswer == 1 && multipleSelectView.getSelectLabels().isEmpty()) {
				ToastUtils.showMessage("请选择答案")
			} else {
				// Each selected entry is used as an index into answerList and replaced by that
				// answer's value. For example, selections 0 and 2 send the first and third
				// answers' values.
				val labels = multipleSelectView.getSelectLabels().map {
					data.answerList!![it].value!!
				}
				questionCallback?.invoke(labels.toTypedArray(), data.answerList)
			}
		}
	}

	/**
	 * Each named branch builds its own widget and returns. Only names that match no branch reach
	 * addQuestionByType.
	 */
	private fun addQuestionByName(
		question: QuestionEntity,
		toAddViewGroup: ViewGroup
	) {
		val inflater = LayoutInflater.from(context)
		when (question.name) {
			"q_gender" -> {
				// "Man" sends answerList[0].value and "woman" sends answerList[1].value, so the
				// server's answer order decides the mapping.
				val opItemView = inflater.inflate(R.layout.view_sex_select_layout, toAddViewGroup, true)
				opItemView.findViewById<View>(R.id.btn_man).setOnClickListener {
					onMaleSelected(
						this, question, it
					)
				}
				opItemView.findViewById<View>(R.id.btn_woman).setOnClickListener {
					onFemaleSelected(
						this, question, it
					)
				}
				return
			}

			"q_age" -> {
				question.answerList?.get(0)
				val opItemView = inflater.inflate(R.layout.view_question_birth_layout, toAddViewGroup, true)
				val dateTimePicker = opItemView?.findViewById<DateWheelLayout>(R.id.dp_birth)
				// dp_birth is dereferenced with !!, so a layout without it throws here. The picker
				// is configured with today's date.
				DateWheelConfigurer.configure(dateTimePicker!!, CalendarDate.today())
				opItemView.findViewById<View>(R.id.btn_submit).setOnClickListener {
					onBirthSubmit(
						dateTimePicker, this, it
					)
				}
				return
			}

			"q_height" -> {
				// The range comes from the first answer, and a missing answer or field gives 0. An
				// empty answerList throws in get(0).
				val bean = question.answerList?.get(0)
				val minValue = bean?.minValue ?: 0
				val maxValue = bean?.maxValue ?: 0
				val stepValue = bean?.stepValue ?: 0
				// Sends the bare integer as a string. The "cm" unit appears only in the wheel
				// labels.
				addNumberWheel(inflater, toAddViewGroup, minValue, maxValue, stepValue, "cm",
					object : ValueCallback<Int> {
						override fun onValueChanged(position: Int, value: Int) {
							questionCallback?.invoke(arrayOf(value.toString()), null)
						}
					})
				return
			}

			"q_weight" -> {
				val bean = question.answerList?.get(0)
				val minValue = bean?.minValue ?: 0
				val maxValue = bean?.maxValue ?: 0
				val stepValue = bean?.stepValue ?: 0
				// The weight ruler starts at 60 and the waist ruler at 80. The "%s" format is
				// handed to the ruler for display, and the value sent is whatever ruler.value
				// returns.
				addRulerView(inflater, toAddViewGroup, 60f, minValue, maxValue, stepValue, "%s kg",
					object : ValueCallback<String> {
						override fun onValueChanged(position: Int, value: String) {
							questionCallback?.invoke(arrayOf(value), null)
						}
					})
				return
			}

			"q_waist" -> {
				val bean = question.answerList?.get(0)
				val minValue = bean?.minValue ?: 0
				val maxValue = bean?.maxValue ?: 0
				val stepValue = bean?.stepValue ?: 0
				addRulerView(inflater, toAddViewGroup, 80f, minValue, maxValue, stepValue, "%s cm",
					object : ValueCallback<String> {
						override fun onValueChanged(position: Int, value: String) {
							questionCallback?.invoke(arrayOf(value), null)
						}
					})
				return
			}
		}

		addQuestionByType(inflater, question, toAddViewGroup)
	}

	private fun onMaleSelected(
		activity: QuestionNetworkAskView, data: QuestionEntity, btn: View?
	) {
		// activity is the view itself, as passed in by the click listener.
		activity.questionCallback?.let {
			val value = data.answerList?.get(0)?.value
			// A missing list entry or a null value becomes the string "null", because Kotlin's
			// toString on a null receiver returns "null".
			it(arrayOf(value.toString()), data.answerList)
		}
	}

	private fun onFemaleSelected(
		activity: QuestionNetworkAskView, data: QuestionEntity, btn: View?
	) {
		activity.questionCallback?.let {
			val value = data.answerList?.get(1)?.value
			it(arrayOf(value.toString()), data.answerList)
		}
	}

	private fun onBirthSubmit(
		datePicker: DateWheelLayout, activity: QuestionNetworkAskView, btn: View?
	) {
		val y = datePicker.selectedYear
		// Month and day are padded to two digits and the year is not. For example, 1990, 3, 7
		// becomes "1990-03-07".
		val m: Any = String.format("%02d", datePicker.selectedMonth)
		val d: Any = String.format("%02d", datePicker.selectedDay)
		activity.questionCallback?.invoke(arrayOf("$y-$m-$d"), null)
	}

	private fun addRulerView(
		inflater: LayoutInflater,
		toAddViewGroup: ViewGroup,
		defaultValue: Float,
		minValue: Int,
		maxValue: Int,
		stepValue: Int,
		format: String,
		listener: ValueCallback<String>
	) {
		val opItemView = inflater.inflate(R.layout.view_question_ruler_layout, toAddViewGroup, true)
		val ruler = opItemView.findViewById<RulerView>(R.id.rv_main)
		ruler.setRuler(defaultValue, minValue.toFloat(), maxValue.toFloat(), stepValue)
		ruler.setText(format)
		opItemView.findViewById<View>(R.id.btn_submit).setOnClickListener {
			onRulerSubmit(
				listener, ruler, it
			)
		}
	}

	private fun onRulerSubmit(
		callback: ValueCallback<String>, ruler: RulerView, btn: View?
	) {
		// Ruler answers always report position 0. Only the string value carries the answer.
		callback.onValueChanged(0, ruler.value)
	}

	private fun addNumberWheel(
		inflater: LayoutInflater,
		toAddViewGroup: ViewGroup,
		minValue: Int,
		maxValue: Int,
		stepValue: Int,
		unit: String,
		listener: ValueCallback<Int>
	) {
		val numberWheelLayout = inflater.inflate(R.layout.view_question_number_layout, toAddViewGroup, true)
		val nwvNumber = numberWheelLayout.findViewById<NumberWheelView>(R.id.nwv_number)
		// Each wheel label is the item followed by the unit, e.g. 170 and "cm" gives "170cm".
		nwvNumber.setFormatter { item -> formatWithUnit(unit, item) }
		nwvNumber.setRange(minValue, maxValue, stepValue)
		// Starts at 100 and is also the wheel's default position. onSelected overwrites it, and
		// the click lambda reads the captured variable when clicked, so submit uses the latest
		// selection.
		var position = 100
		nwvNumber.defaultPosition = position
		nwvNumber.setOnWheelChangedListener(object : OnWheelChangedListener {
			override fun onLoopFinished(view: WheelView?) {
			}

			override fun onScrollStateChanged(view: WheelView?, state: Int) {
			}

			override fun onScrolled(view: WheelView?, positionOffset: Int) {
			}

			override fun onSelected(view: WheelView?, totalPosition: Int) {
				position = totalPosition
			}
		})
		numberWheelLayout.findViewById<View>(R.id.btn_submit).setOnClickListener {
			submitNumber(
				listener,
				position,
				minValue,
				stepValue,
				it
			)
		}
	}

	private fun formatWithUnit(
		unit: String,
		item: Any
	) = "$item$unit"

	private fun submitNumber(
		callback: ValueCallback<Int>,
		position: Int,
		minValue: Int,
		stepValue: Int,
		btn: View?
	) {
		// The value is derived as minValue + stepValue * position. For example, min 100, step 1
		// and position 70 give 170. If the user never scrolls, position stays 100.
		callback.onValueChanged(position, minValue + stepValue * position)
	}

	/**
	 * Delivers a selected value and its wheel position to the code that built the widget.
	 */
	interface ValueCallback<T> {
		fun onValueChanged(position: Int, value: T)
	}
}
