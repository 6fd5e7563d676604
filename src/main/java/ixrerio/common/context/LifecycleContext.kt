package ixrerio.common.context

import ixrerio.util.Lifecycle

/**
 * @className LifecycleContext
 *
 * @desc A context with a lifecycle
 */
interface LifecycleContext : Context {

    /**
     * The lifecycle of this context
     * @return Lifecycle<Runnable>
     */
    fun lifecycle(): Lifecycle<Runnable>

}
