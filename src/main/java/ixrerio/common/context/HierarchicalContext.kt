package ixrerio.common.context

import ixrerio.common.context.beans.BeanDefinition

/**
 * @className HierarchicalContext
 *
 * @desc A context that inherits beans from its parents
 */
interface HierarchicalContext : Context {

    /**
     * The beans this context defines itself, not those it inherits
     */
    val protectedBeans: Collection<BeanDefinition>

}
