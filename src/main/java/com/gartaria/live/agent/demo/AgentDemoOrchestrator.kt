/*
 * Thin demo entry point that wraps the AgentLog and AgentReply callbacks in lambdas and passes
 * them, with the activity, input and completion hook, to AgentMultiStepOrchestrator.run.
 */
package com.gartaria.live.agent.demo

import android.app.Activity
import com.gartaria.live.agent.AgentMultiStepOrchestrator
import kotlin.Function0

/** 演示入口：将用户输入交给多步编排器执行，并转发日志与回复 */
object AgentDemoOrchestrator {

    fun interface AgentLog {
        fun append(line: String)
    }

    fun interface AgentReply {
        fun show(text: String)
    }

    /**
     * onComplete defaults to null and is forwarded unchanged.
     */
    fun run(
        activity: Activity,
        userInput: String,
        log: AgentLog,
        reply: AgentReply,
        onComplete: Function0<Unit>? = null
    ) {
        AgentMultiStepOrchestrator.run(
            activity,
            userInput,
            { line -> log.append(line) },
            { text -> reply.show(text) },
            onComplete
        )
    }
}
