/*
 * Builds a DefaultApplicationContext from the classes of the added projects in three passes run by
 * invoke. The first pass selects @Component or @Configuration classes that pass the context's
 * element filters and the bean filters. The second checks that every name reported by the
 * dependency resolver belongs to a bean that will exist here or in a parent. The third creates and
 * registers each instance, and only after all are registered are @Autowired properties injected,
 * so beans may refer to each other in any order. Sources, parents and filters must be added before
 * invoke, and dispose closes the context.
 */
package ixrerio.common.context.initializer

import java.lang.reflect.InvocationTargetException
import java.util.function.Predicate
import ixrerio.common.context.BeansUtil
import ixrerio.common.context.Context
import ixrerio.common.context.ContextDefiner
import ixrerio.common.context.DefaultApplicationContext
import ixrerio.common.context.annotation.Autowired
import ixrerio.common.context.annotation.Component
import ixrerio.common.context.annotation.Configuration
import ixrerio.common.context.annotation.Qualifier
import ixrerio.common.context.beans.BeanDefinition
import ixrerio.common.context.beans.beanClass
import ixrerio.common.context.beans.depends.DefaultDependencyResolver
import ixrerio.common.context.beans.depends.DependencyResolver
import ixrerio.common.context.checkElementCondition
import ixrerio.common.structure.Project
import ixrerio.util.annotation.getAnnotationClass
import ixrerio.util.annotation.hasAnnotationClass
import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.createInstance
import kotlin.reflect.jvm.isAccessible

/**
 * @className DefaultContextInitializer
 *
 * @desc Default HierarchicalContextInitializer: turns the classes of its sources into the beans of a DefaultApplicationContext
 */
class DefaultContextInitializer(name: String) : HierarchicalContextInitializer {

    override val context = DefaultApplicationContext(name)

    /**
     * Filled by addSource; a class added through two projects is kept twice.
     */
    private val classes = ArrayList<KClass<*>>()

    private val beanFilters = ArrayList<Predicate<BeanDefinition>>()

    private val dependencyResolver: DependencyResolver = DefaultDependencyResolver()

    override fun addSource(project: Project) {
        classes.addAll(project.classes)
    }

    override fun addParent(context: Context) = this.context.addParent(context)

    override fun addBeanFilter(filter: Predicate<BeanDefinition>) {
        beanFilters.add(filter)
    }

    override fun addElementFilter(filter: Predicate<KAnnotatedElement>) = context.addElementFilter(filter)

    override fun invoke() {
        val definitions = classes.filter {
            (it.annotations.hasAnnotationClass(Component::class) || it.annotations.hasAnnotationClass(Configuration::class))
                && context.checkElementCondition(it)
        }.map { BeanDefinition(BeansUtil.getBeanName(it), it.java) }
            .filter { definition -> beanFilters.all { it.test(definition) } }
        // Known names are the candidates plus every name the context already sees, parents
        // included. This is computed once, before any instance is made.
        val names = definitions.map { it.name } + context.asMap().keys
        // Fails before any instance is created, so a missing dependency leaves the context without
        // any of this run's beans.
        definitions.forEach { definition ->
            dependencyResolver.solveDependencyByClass(definition.beanClass, definition.name).beans
                .firstOrNull { it !in names }
                ?.let { throw PopulateBeansException("Bean ${definition.name} depends on missing bean $it") }
        }
        definitions.forEach { definition ->
            // Defined before creation, so that an init block can already use Any.context
            ContextDefiner.defineBeanClass(definition.type, context)
            // An object declaration yields its single instance; other classes need a constructor
            // that createInstance can call without arguments. An exception from an init block
            // arrives wrapped in InvocationTargetException, and its target becomes the cause.
            val instance = try {
                definition.beanClass.objectInstance ?: definition.beanClass.createInstance()
            } catch (e: InvocationTargetException) {
                throw ContextInitializeException("Bean ${definition.name} could not be created", e.targetException)
            }
            ContextDefiner.defineBeanInstance(instance, context)
            // addBean replaces any own bean with the same name.
            context.addBean(definition, instance)
        }
        // Instances are read back from the context, so injection acts on the registered instance.
        definitions.forEach { populate(context.getBeanInstance(it)) }
    }

    /**
     * Set each @Autowired mutable property of [bean] from the context, by Qualifier name or else by type
     */
    private fun populate(bean: Any) {
        // members includes inherited properties; only mutable ones can be set.
        bean::class.members.filterIsInstance<KMutableProperty1<Any, Any?>>().filter {
            it.annotations.hasAnnotationClass(Autowired::class)
        }.forEach {
            try {
                val qualifier = it.annotations.getAnnotationClass(Qualifier::class) as? Qualifier
                it.isAccessible = true
                // With a Qualifier the bean is found by name, otherwise by the property's declared
                // class. When several beans share that class, the first wins, with own beans
                // before inherited ones.
                it.set(bean, if (qualifier != null) context.getBean(qualifier.value) else context.getBean(it.returnType.classifier as KClass<*>))
            } catch (e: Exception) {
                // Any failure, including a missing bean or a failed cast, is wrapped with the bean
                // attached.
                throw BeanProcessingException("Property ${it.name} of bean $bean could not be set", e, bean)
            }
        }
    }

    override fun dispose() = context.close()

}
