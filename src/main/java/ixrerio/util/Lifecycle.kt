package ixrerio.util

/**
 * @className Lifecycle
 *
 * @desc Actions planned at numbered stages, run stage by stage
 */
class Lifecycle<T : Runnable> {

    /**
     * Stage numbers may be sparse; a stage with no plans just passes.
     */
    private val plans = HashMap<Int, MutableList<T>>()

    private var stage = 0

    /**
     * Plan [action] at [stage]
     */
    fun addPlan(stage: Int, action: T) {
        plans.getOrPut(stage) { ArrayList() }.add(action)
    }

    /**
     * Run the actions planned for the current stage, in the order planned, and move on to the next stage
     */
    fun next() {
        // Starts at stage 0; a plan added for a stage already passed never runs.
        plans[stage]?.forEach { it.run() }
        stage++
    }

}
