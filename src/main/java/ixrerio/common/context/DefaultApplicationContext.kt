/*
 * Holds a named bean registry that layers its own bean instances over those of its parent
 * contexts, and also keeps element filters and a lifecycle. Lookups by name go through asMap,
 * which copies parent entries first and own entries last, so an own bean hides a parent bean of
 * the same name. Lookups by type go through getBeans, which lists own instances before the
 * parents' instances. Removal only touches own beans, and this class never changes a parent. close
 * empties the own beans and drops every entry in ContextDefiner.values that is this very context.
 */
package ixrerio.common.context

import java.util.function.Predicate
import ixrerio.common.context.beans.BeanDefinition
import ixrerio.common.context.beans.BeansException
import ixrerio.util.Lifecycle
import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClass

/**
 * @className DefaultApplicationContext
 *
 * @desc Default ApplicationContext: its own beans, its parents' beans and its element filters
 */
class DefaultApplicationContext(override val name: String) : ApplicationContext {

    /**
     * Own bean definitions in the order added, with their instances
     */
    private val beans = LinkedHashMap<BeanDefinition, Any>()

    /**
     * Searched in the order added, and the first parent that contains a definition supplies its
     * instance.
     */
    private val parents = ArrayList<Context>()

    private val elementFilters = ArrayList<Predicate<KAnnotatedElement>>()

    private val lifecycle = Lifecycle<Runnable>()

    override val protectedBeans: Collection<BeanDefinition>
        get() = beans.keys

    /**
     * Add an own bean, replacing an own bean of the same name
     */
    fun addBean(beanDefinition: BeanDefinition, instance: Any) {
        // Removing by name first keeps one own definition per name. BeanDefinition is a data class
        // of name and type, so a new definition with the same name but another type would
        // otherwise become a second key.
        remove(beanDefinition.name)
        beans[beanDefinition] = instance
    }

    /**
     * Inherit the beans of [context]
     */
    fun addParent(context: Context) {
        parents.add(context)
    }

    /**
     * Only elements that [filter] accepts pass [testElementCondition]
     */
    fun addElementFilter(filter: Predicate<KAnnotatedElement>) {
        elementFilters.add(filter)
    }

    override fun <T : Any> hasBean(clazz: KClass<out T>): Boolean = getBeans(clazz).isNotEmpty()

    override fun hasBean(name: String): Boolean = asMap().containsKey(name)

    override fun <T : Any> getBean(clazz: KClass<out T>): T =
        getBeans(clazz).firstOrNull() ?: throw BeansException("No bean of type ${clazz.qualifiedName}")

    override fun <T : Any> getBeans(clazz: KClass<out T>): List<T> = getBeans().filterIsInstance(clazz.java)

    /**
     * Resolves the name through the merged map, so the definition and then its instance may come
     * from a parent.
     */
    override fun getBean(name: String): Any =
        getBeanInstance(asMap()[name] ?: throw BeansException("No bean named $name"))

    /**
     * Own instances win. Otherwise the first parent that contains the definition answers, and a
     * definition that no one holds throws.
     */
    override fun getBeanInstance(beanDefinition: BeanDefinition): Any = beans[beanDefinition]
        ?: parents.firstOrNull { beanDefinition in it }?.getBeanInstance(beanDefinition)
        ?: throw BeansException("No bean $beanDefinition")

    override fun <T : Any> getBean(name: String, requiredType: KClass<out T>): T {
        val bean = getBean(name)
        if (!requiredType.isInstance(bean)) {
            throw BeansException("Bean $name is not of type ${requiredType.qualifiedName}")
        }
        return requiredType.java.cast(bean)
    }

    /**
     * Own instances come first, so getBean(clazz) picks an own bean over an inherited one of the
     * same type. Instances reached through several parents are not deduplicated.
     */
    override fun getBeans(): Collection<Any> = beans.values + parents.flatMap { it.getBeans() }

    /**
     * Parents are put first and own definitions last, so for a shared name the own entry
     * overwrites; between parents, a later parent overwrites an earlier one. An overwritten key
     * keeps its first position in the iteration order.
     */
    override fun asMap(): Map<String, BeanDefinition> = LinkedHashMap<String, BeanDefinition>().apply {
        parents.forEach { putAll(it.asMap()) }
        beans.keys.forEach { put(it.name, it) }
    }

    override fun iterator(): Iterator<BeanDefinition> = asMap().values.iterator()

    override fun <T : Any> remove(type: KClass<out T>) {
        // Drops own definitions whose type is the given class or a subclass of it. Parent beans
        // stay visible.
        beans.keys.removeIf { type.java.isAssignableFrom(it.type) }
    }

    override fun remove(name: String) {
        beans.keys.removeIf { it.name == name }
    }

    /**
     * With no filters, all on an empty list is true, so every element passes.
     */
    override fun testElementCondition(element: KAnnotatedElement): Boolean = elementFilters.all { it.test(element) }

    override fun lifecycle(): Lifecycle<Runnable> = lifecycle

    /**
     * Drop own beans and the ContextDefiner entries that point to this context
     */
    override fun close() {
        beans.clear()
        // Compared by identity, so other contexts that are merely equal stay.
        ContextDefiner.values.removeIf { it === this }
    }

}
