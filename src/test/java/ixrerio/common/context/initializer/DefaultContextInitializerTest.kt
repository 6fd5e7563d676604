/*
 * Drives DefaultContextInitializer end to end: selection by annotation, bean filters and element
 * filters; injection by type and by Qualifier; failures when a dependency is missing or a
 * constructor throws; lookups that fall through to a parent; the context and lifecycle extensions;
 * and function calls filled from the context. Every initializer made here is disposed after each
 * test.
 */
package ixrerio.common.context.initializer

import ixrerio.common.context.Context
import ixrerio.common.context.annotation.Autowired
import ixrerio.common.context.annotation.Component
import ixrerio.common.context.annotation.Configuration
import ixrerio.common.context.annotation.Qualifier
import ixrerio.common.context.aware.ContextAware
import ixrerio.common.context.beans.BeansException
import ixrerio.common.context.beans.configuration.configurationBeans
import ixrerio.common.context.callFunctionWithContext
import ixrerio.common.context.checkElementCondition
import ixrerio.common.context.context
import ixrerio.common.context.contextLifecycle
import ixrerio.common.context.isProtectedBean
import ixrerio.common.structure.Project
import kotlin.reflect.KClass
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertSame
import kotlin.test.assertTrue

@Component
class Repository

@Component("mail")
class Mailer

@Component
object Clock

class Plain

@Configuration
class AppConfig

@Component
class Service : ContextAware {
    @Autowired
    lateinit var repository: Repository

    @Autowired
    @Qualifier("mail")
    lateinit var mailer: Any

    @Autowired
    lateinit var clock: Clock

    override lateinit var context: Context

    fun describe(@Qualifier("mail") mailer: Any, repository: Repository) = listOf(mailer, repository)
}

@Component
class Needy {
    @Autowired
    @Qualifier("absent")
    lateinit var absent: Any
}

@Component
class Broken {
    init {
        throw IllegalStateException("broken")
    }
}

@Component("greeting")
class ParentGreeting

@Component("greeting")
class ChildGreeting

class DefaultContextInitializerTest {

    private val initializers = ArrayList<DefaultContextInitializer>()

    /**
     * Registered for disposal, so contexts from one test do not remain in ContextDefiner for the
     * next.
     */
    private fun initializer(vararg classes: KClass<*>, parent: Context? = null) = DefaultContextInitializer("test").apply {
        initializers.add(this)
        addSource(Project(classes.toList()))
        parent?.let { addParent(it) }
    }

    @AfterTest
    fun dispose() = initializers.forEach { it.dispose() }

    /**
     * Plain carries no annotation and is left out, while AppConfig becomes a configuration bean.
     */
    private fun service() = initializer(Repository::class, Mailer::class, Clock::class, Plain::class, Service::class, AppConfig::class)
        .apply { invoke() }.context.getBean(Service::class)

    @Test
    fun initializeInjectsByTypeAndQualifier() {
        val service = service()
        assertSame(service.context.getBean(Repository::class), service.repository)
        // mailer is typed Any, so only its Qualifier name can find Mailer.
        assertSame(service.context.getBean("mail"), service.mailer)
        // Clock is an object, so its bean is the object instance itself.
        assertSame(Clock, service.clock)
        assertFalse(service.context.hasBean(Plain::class))
    }

    @Test
    fun initializeFailures() {
        // The bean filter drops repository, leaving only mail.
        val filtered = initializer(Repository::class, Mailer::class).apply { addBeanFilter { it.name != "repository" }; invoke() }
        assertEquals(listOf("mail"), filtered.context.asMap().keys.toList())
        assertFailsWith<PopulateBeansException> { initializer(Repository::class, Needy::class).invoke() }
        // The dependency check fails before creation, so even Repository was never registered.
        assertFalse(initializers.last().context.hasBean("repository"))
        val error = assertFailsWith<ContextInitializeException> { initializer(Broken::class).invoke() }
        // The init block's exception becomes the cause of the wrapper.
        assertIs<IllegalStateException>(error.cause)
    }

    @Test
    fun lookupsInContextAndParents() {
        val parent = initializer(ParentGreeting::class, Repository::class).apply { invoke() }
        val child = initializer(ChildGreeting::class, Mailer::class, parent = parent.context).apply { invoke() }.context
        // The child has no Repository of its own, so the type lookup reaches the parent's
        // instance.
        assertSame(parent.context.getBean("repository"), child.getBean(Repository::class))
        // The child's own greeting hides the parent's bean of the same name.
        assertIs<ChildGreeting>(child.getBean("greeting"))
        assertIs<ParentGreeting>(child.getBean(ParentGreeting::class))
        assertFailsWith<BeansException> { child.getBean("absent") }
        // mail resolves to a Mailer, which fails the required type.
        assertFailsWith<BeansException> { child.getBean("mail", Repository::class) }
        assertTrue(child.isProtectedBean(child.asMap().getValue("greeting")))
        assertFalse(child.isProtectedBean(child.asMap().getValue("repository")))
        child.remove(ChildGreeting::class)
        // Removing the child's own ChildGreeting uncovers the parent's greeting.
        assertIs<ParentGreeting>(child.getBean("greeting"))
        // The last initializer is the child's, and disposing it clears its own beans.
        initializers.last().dispose()
        assertFalse(child.hasBean("mail"))
    }

    @Test
    fun objectContextAndLifecycle() {
        val service = service()
        assertSame(initializers.last().context, service.context)
        assertSame(service.context, service.repository.context)
        // Plain was never defined as a bean class, so the context extension throws.
        assertFailsWith<UnsupportedOperationException> { Plain().context }
        val ran = ArrayList<Int>()
        service.repository.contextLifecycle.addPlan(1) { ran.add(1) }
        // Both beans share one context lifecycle. The first next runs stage 0, which has nothing
        // planned, and the second runs the stage 1 plan.
        service.contextLifecycle.next()
        assertEquals(emptyList(), ran)
        service.contextLifecycle.next()
        assertEquals(listOf(1), ran)
    }

    @Test
    fun callFunctionWithBeans() {
        val service = service()
        // The mailer parameter is filled by its Qualifier name and the repository parameter by its
        // type.
        assertEquals(listOf(service.mailer, service.repository), service.context.callFunctionWithContext(Service::describe, service))
    }

    @Test
    fun configurationBeansListsConfigurationOnly() {
        // Only AppConfig is a @Configuration class; the @Component beans are not listed.
        assertEquals(listOf("appConfig"), service().context.configurationBeans.map { it.name })
    }

    @Test
    fun elementFilterLeavesClassOut() {
        // The filter rejects Mailer during selection, so no bean named mail is made.
        val context = initializer(Repository::class, Mailer::class).apply { addElementFilter { it != Mailer::class }; invoke() }.context
        assertFalse(context.hasBean("mail"))
        assertFalse(context.checkElementCondition(Mailer::class))
        assertTrue(context.checkElementCondition(Repository::class))
    }
}
