/*
 * Collects the bean names a class depends on by scanning its @Autowired properties, then recursing
 * into classes named by @Import.
 */
package ixrerio.common.context.beans.depends

import ixrerio.common.context.BeansUtil
import ixrerio.common.context.annotation.Autowired
import ixrerio.common.context.annotation.Import
import ixrerio.common.context.annotation.Qualifier
import ixrerio.util.annotation.getAnnotationClass
import ixrerio.util.annotation.getAnnotationsClass
import ixrerio.util.annotation.hasAnnotationClass
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class DefaultDependencyResolver: DependencyResolver {
    override fun solveDependencyByClass(beanClass: KClass<*>, beanName: String): DependencyDescriptor {
        // Insertion-ordered set: names keep first-seen order, and a name reached twice, directly
        // or through an import, is stored once.
        val solvedDependencies = LinkedHashSet<String>()
        solveDeepDependencyFromClass(solvedDependencies, beanClass)
        return DependencyDescriptor(solvedDependencies)
    }

    /**
     * The cast of the found Import annotations to List<Import> cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun solveDeepDependencyFromClass(
        solvedDependencies: MutableSet<String>,
        type: KClass<*>,
        visited: MutableSet<KClass<*>> = HashSet()
    ) {
        // Classes that import each other would otherwise recurse without end
        if (!visited.add(type)) return
        type.members.filterIsInstance<KProperty<*>>().filter {
            hasAnnotationClass(it.annotations, Autowired::class)
        }.forEach {
            // A @Qualifier value takes precedence over the type-derived name, so two properties of
            // one type can name different beans.
            if (hasAnnotationClass(it.annotations, Qualifier::class)) {
                solvedDependencies.add(
                    (getAnnotationClass(it.annotations, Qualifier::class) as Qualifier).value
                )
            } else {
                // This cast requires the property's declared type to be a class; BeansUtil derives
                // the bean name from it.
                solvedDependencies.add(BeansUtil.getBeanName(it.returnType.classifier as KClass<*>))
            }
        }

        // Classes named by @Import contribute their dependencies as well
        if (hasAnnotationClass(type.annotations, Import::class)) {
            (getAnnotationsClass(type.annotations, Import::class) as List<Import>).forEach { import ->
                import.value.forEach { clazz ->
                    solveDeepDependencyFromClass(solvedDependencies, clazz, visited)
                }
            }
        }
    }
}
