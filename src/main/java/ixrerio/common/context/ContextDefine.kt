/*
 * Resolves an object's context: a ContextAware object supplies its own, otherwise the context
 * registered for its runtime class in ContextDefiner is used.
 */
package ixrerio.common.context

import ixrerio.common.context.aware.ContextAware
import ixrerio.util.IxreRioDsl
import ixrerio.util.Lifecycle

/**
 * 获取上下文
 * @receiver Any
 * @return Context
 */
@IxreRioDsl
val Any.context: Context
    get() = if (this is ContextAware) {
        context
    } else {
        ContextDefiner[this.javaClass] ?: throw UnsupportedOperationException()
    }

/**
 * Throws unless the resolved context is a LifecycleContext whose lifecycle is non-null.
 */
@IxreRioDsl
val Any.contextLifecycle: Lifecycle<Runnable>
    get() = (context as? LifecycleContext)?.lifecycle() ?: throw UnsupportedOperationException("Current context not supported for lifecycle")
