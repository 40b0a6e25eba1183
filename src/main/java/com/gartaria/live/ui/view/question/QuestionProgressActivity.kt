/*
 * Once the view model's health plan arrives, this screen runs a four-step progress animation and
 * then shows a result dialog. A Timer ticks every second, raising the circular progress by 25 and
 * advancing the timeline one step. After the fourth tick it shows a dialog chosen by the plan's
 * generatePlan value. Closing either dialog finishes the activity, and the test-plan dialog also
 * opens QuestionTestPlanActivity with the plan. The observer is registered before fetchHealthPlan
 * starts the request, and onDestroy cancels the shared timer.
 */
package com.gartaria.live.ui.view.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.gartaria.live.databinding.ActivityQuestionProgressBinding
import com.gartaria.live.databinding.DialogQuestionNoPlanBinding
import com.gartaria.live.databinding.DialogViewQuestionPlanBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.plan.QuestionTestPlanActivity
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.view.TimeLineView
import com.gartaria.live.viewmodel.QuestionViewModel
import com.whoyx.health.app.device.R
import java.util.Timer
import java.util.TimerTask

class QuestionProgressActivity : BaseActivity<ActivityQuestionProgressBinding, QuestionViewModel>() {

    /**
     * Null until the first healthPlan emission; once set it also acts as a guard, so later
     * emissions never start a second timer.
     */
    private var timer: Timer? = null

    override fun getLayoutId() = R.layout.activity_question_progress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A local captured by the TimerTask; it steps 25, 50, 75, 100 over four ticks, one per
        // timeline item.
        var progress = 0
        dataBinding.cpbProgress.setProgress(progress)
        val timelineItems = arrayOf(
            TimeLineView.TimeLineData(false, "正在分析您的档案"),
            TimeLineView.TimeLineData(false, "正在估计您的代谢年龄"),
            TimeLineView.TimeLineData(false, "正在为您繁忙的日常调整方案"),
            TimeLineView.TimeLineData(false, "正在选择合适的锻炼和食谱")
        )
        dataBinding.tlProgress.setItems(timelineItems)
        viewModel.healthPlan.observe(this) {
            // Any emission after the first, such as a repeated fetch, is ignored, so only one
            // countdown runs.
            if (timer != null) return@observe
            val newTimer = Timer()
            timer = newTimer
            // The first tick comes 1000 ms after the plan arrives and then every 1000 ms, so the
            // dialog appears on the fourth tick, about four seconds later.
            newTimer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the Timer's background thread, so view updates are
                    // posted to the main thread.
                    runOnUiThread {
                        // A queued tick can run after the activity is closing; skip touching its
                        // views then.
                        if (isFinishing || isDestroyed) return@runOnUiThread
                        progress += 25
                        dataBinding.cpbProgress.setProgress(progress)
                        dataBinding.tlProgress.advance()
                        if (progress >= 100) {
                            // Inside this lambda `this` is the TimerTask, so only the task is
                            // cancelled; the Timer itself is cancelled in onDestroy.
                            this.cancel()
                            showPlanDialog()
                        }
                    }

                }
            }, 1000, 1000)
        }
        viewModel.fetchHealthPlan()
    }

    override fun onDestroy() {
        // Stops the timer's thread and drops any pending ticks when the screen goes away
        // mid-countdown.
        timer?.cancel()
        super.onDestroy()
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, QuestionProgressActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Only generatePlan == 1 leads to the test-plan dialog; a null plan or any other value, e.g.
     * 0, shows the no-plan dialog.
     */
    private fun showPlanDialog() {
        val healthPlan = viewModel.healthPlan.value

        if (healthPlan == null) {
            showNoPlanDialog()
        } else {
            if (healthPlan.generatePlan == 1) {
                showTestPlanDialog()
            } else {
                showNoPlanDialog()
            }
        }
    }

    private fun showTestPlanDialog() {
        val binding = DialogViewQuestionPlanBinding.inflate(LayoutInflater.from(this), null, false)
        val dialog = DialogUtil.instance.showDialogWithClose(this, binding.root)
        // Handling this on dismiss covers the OK button, the close control and any other
        // dismissal; the plan is read again at that moment.
        dialog.setOnDismissListener {
            finish()
            QuestionTestPlanActivity.start(this, viewModel.healthPlan.value)
        }
        binding.btnOk.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun showNoPlanDialog() {
        val binding = DialogQuestionNoPlanBinding.inflate(layoutInflater, null, false)
        val dialog = DialogUtil.instance.showDialogWithClose(this, binding.root)
        // Every way of dismissing this dialog ends the screen.
        dialog.setOnDismissListener {
            finish()
        }
        binding.btnOk.setOnClickListener {
            dialog.dismiss()
        }
    }

}
