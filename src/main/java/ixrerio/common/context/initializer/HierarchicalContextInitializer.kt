/*
 * Narrows the initializer's context to HierarchicalContext and lets callers register parent
 * contexts.
 */
package ixrerio.common.context.initializer

import ixrerio.common.context.Context
import ixrerio.common.context.HierarchicalContext

interface HierarchicalContextInitializer: ContextInitializer {
    override val context: HierarchicalContext
    fun addParent(context: Context)
}
