/*
 * Contract for computing a bean class's dependencies as a DependencyDescriptor.
 */
package ixrerio.common.context.beans.depends

import kotlin.reflect.KClass

interface DependencyResolver {

    fun solveDependencyByClass(beanClass: KClass<*>, beanName: String): DependencyDescriptor
}
