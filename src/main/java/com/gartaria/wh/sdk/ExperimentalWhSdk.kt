package com.gartaria.wh.sdk

/**
 * Marks parts of the WH SDK that are still evolving.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ExperimentalWhSdk
