package ixrerio.common.context

import ixrerio.common.context.beans.BeanDefinition
import kotlin.reflect.KAnnotatedElement

/**
 * Is protected bean?
 * @receiver HierarchicalContext
 * @param beanDefinition BeanDefinition
 * @return Boolean
 */
fun HierarchicalContext.isProtectedBean(beanDefinition: BeanDefinition): Boolean {
    // Membership relies on BeanDefinition equality.
    return this.protectedBeans.contains(beanDefinition)
}

/**
 * Check element condition
 * @receiver Context
 * @param element KAnnotatedElement
 * @return Boolean
 */
fun Context.checkElementCondition(element: KAnnotatedElement): Boolean {
    // Contexts without condition support accept every element, so no element is filtered out.
    return if (this is ConditionCapableContext) {
        this.testElementCondition(element)
    } else {
        true
    }
}
