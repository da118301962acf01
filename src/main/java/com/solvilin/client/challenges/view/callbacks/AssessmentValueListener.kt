/*
 * Declares the one callback that carries entered assessment values onward as a single map.
 */
package com.solvilin.client.challenges.view.callbacks

/**
 * Receives the assessment values typed so far: assessment id to the text entered.
 */
interface AssessmentValueListener {
    fun onSelectedAssessment(assessmentValues: HashMap<String, String>)
}
