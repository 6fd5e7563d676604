/*
 * Contract for building a Context: register project sources plus bean and annotated-element
 * filters, then invoke. Dispose declares IOException and BeansException through @Throws, so Java
 * callers must handle them.
 */
package ixrerio.common.context.initializer

import java.io.IOException
import java.util.function.Predicate
import ixrerio.common.context.Context
import ixrerio.common.context.beans.BeanDefinition
import ixrerio.common.context.beans.BeansException
import ixrerio.common.structure.Project
import kotlin.reflect.KAnnotatedElement

interface ContextInitializer {

    val context: Context

    fun addSource(project: Project)

    fun addBeanFilter(filter: Predicate<BeanDefinition>)

    fun addElementFilter(filter: Predicate<KAnnotatedElement>)

    fun invoke()

    @Throws(IOException::class, BeansException::class)
    fun dispose()
}
