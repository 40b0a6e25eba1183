/*
 * Runs a chat-style health questionnaire by appending question and answer views to llNsvRoot as
 * QuestionViewModel emits them. nextQuestion adds a QuestionNetworkAskView, and answerDisplay adds
 * a QuestionNetworkAnswerView whose retry icon calls viewModel.onReAnswer. refreshSignal clears
 * the list when it is true, and questionState is copied into the binding. Each append posts a
 * scroll to the bottom of nsvQuestion.
 */
package com.gartaria.live.ui.view.question

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.gartaria.live.bean.entity.question.AnswerEntity
import com.gartaria.live.bean.entity.question.QuestionEntity
import com.gartaria.live.databinding.ActivityQuestionBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.QuestionViewModel
import com.gartaria.live.viewmodel.QuestionViewModel.QuestionState
import com.whoyx.health.app.device.R

class QuestionActivity : BaseActivity<ActivityQuestionBinding, QuestionViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_question
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("健康问卷")
        dataBinding.handler = this
        viewModel.nextQuestion.observe(this) { question ->
            addQuestionView(question)
        }
        viewModel.answerDisplay.observe(this) { answer ->
            addAnswerView(answer)
        }

        //刷新问卷
        viewModel.refreshSignal.observe(this) { mirror ->
            clearViews(mirror)

        }
        //重答回退问卷展示
        viewModel.questionState.observe(this) { state ->
            updateState(state)
        }
    }

    private fun addQuestionView(question: QuestionEntity) {
        val view = QuestionNetworkAskView(this).also {
            // The ask view gets viewModel.onAnswersSubmitted as its callback only while isFinished
            // is true; otherwise its callback is null.
            if (viewModel.isFinished) {
                it.questionCallback = viewModel.onAnswersSubmitted
            } else {
                it.questionCallback = null
            }
            it.setQuestion(question)
        }
        dataBinding.llNsvRoot.addView(view)
        //使视图滚动到底部
        Handler(Looper.getMainLooper()).post { scrollQuestionDown() }
    }

    private fun scrollQuestionDown() {
        dataBinding.nsvQuestion.fullScroll(View.FOCUS_DOWN)
    }

    private fun addAnswerView(answer: AnswerEntity) {
        val view = QuestionNetworkAnswerView(this).also {
            it.bindAnswer(answer)
            // The answer view stores currentIndex plus one and its retry icon hands that back to
            // onReAnswer; with currentIndex 2, a retry reports 3.
            it.setCurrentPosition(viewModel.currentIndex + 1)
            it.retryCallback = viewModel.onReAnswer
        }
        dataBinding.llNsvRoot.addView(view)
        //使视图滚动到底部
        Handler(Looper.getMainLooper()).post { scrollAnswerDown() }
    }

    private fun scrollAnswerDown() {
        dataBinding.nsvQuestion.fullScroll(View.FOCUS_DOWN)
    }

    private fun clearViews(mirror: Boolean) {
        // A false signal leaves the views already added in place.
        if (mirror) {
            dataBinding.llNsvRoot.removeAllViews()
        }
    }

    private fun updateState(state: QuestionState?) {
        // Binds the LiveData's current value, read directly, to the layout's state variable.
        dataBinding.state = viewModel.questionState.value
    }

    //退出至问卷进度页
    fun exitToProgress() {
        // The activity still serves as the Context for the launch after finish has been called.
        finish()
        QuestionProgressActivity.start(this)
    }

    /**
     * Back does not close the screen directly: the dialog's OK action finishes it, and the cancel
     * action does nothing, so the user stays on the questionnaire.
     */
    override fun onBackPressed() {
        DialogUtil.showMessageWithButtons(
            title = "确认放弃本次作答？",
            message = "",
            cancelText = "继续作答",
            okText = "残忍离开",
            onCancle = object : () -> Unit {
                override fun invoke() {
                }
            },
            onOk = {
                finish()
            }
        )
    }

}
