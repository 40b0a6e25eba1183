/*
 * Steps through a questionnaire one question at a time. currentQuestionIndex is kept between 0 and
 * the last title index, and refreshQuestion shows the matching title, makes only the question view
 * at that index visible and reports the index to the callback. init fills the lateinit title,
 * question views and binding, so navigation must not be called before init.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.datepicker.DateWheelConfigurer
import calendar.CalendarDate
import com.gartaria.live.databinding.ViewHealthWarningAssessmentBinding

/**
 * 健康预警评估
 */
class HealthWarningAssessmentView : BaseCustomView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)



    var currentQuestionIndex = 0
    fun nextQuestion()
    {
        // Stops at the last title; with five titles the index never passes 4, and the view is
        // still refreshed.
        if (currentQuestionIndex < title.size-1){
            ++currentQuestionIndex
        }
        refreshQuestion()
    }

    fun previousQuestion(){

        // Stops at zero, so calling this on the first question only refreshes it.
        if (currentQuestionIndex > 0){
            --currentQuestionIndex
        }
        refreshQuestion()
        
    }

    fun refreshQuestion() {
        binding.tvTitle.text = title[currentQuestionIndex]
        // Exactly one view matches the current index and becomes visible; every other question
        // view is removed from layout with GONE.
        questionViewId.forEachIndexed { index, view ->
            if (index == currentQuestionIndex){
                view.visibility = View.VISIBLE
            }else{
                view.visibility = View.GONE
            }
        }

        // Called on every refresh, even when the index did not move.
        callback?.onQuestionChanged(currentQuestionIndex)

    }

    lateinit var binding: ViewHealthWarningAssessmentBinding
    lateinit var title:Array<String>
    lateinit var questionViewId:Array<View>

    override fun init(attrs: AttributeSet?) {
        binding = ViewHealthWarningAssessmentBinding.inflate(
            LayoutInflater.from(context),this,true
        )
        
        title = arrayOf(
            "您的出生日期？",
            "您的性别",
            "您是否有以上疾病史？",
            "您是否有以上家族史？",
            "是否有糖尿病家族史？"
        )
        
        questionViewId = arrayOf(
            binding.llQ1,
            binding.llQ2
        )


        // Makes this view available to the layout as its handler variable.
        binding.handler = this


        // Sets up the birth-date wheel with today's date.
        DateWheelConfigurer.configure(binding.dpBirth, CalendarDate.today())

    }

    /**
     * Optional; when null, question changes are not reported.
     */
    var callback:QuestionChangeListener?=null

    interface QuestionChangeListener{
        fun onQuestionChanged(index:Int)
    }

    
}
