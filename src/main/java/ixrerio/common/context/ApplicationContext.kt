package ixrerio.common.context

/**
 * @className ApplicationContext
 *
 * @desc ApplicationContext
 */
interface ApplicationContext : Context, ConditionCapableContext, HierarchicalContext, LifecycleContext {
    /**
     * Name
     */
    val name: String
}
