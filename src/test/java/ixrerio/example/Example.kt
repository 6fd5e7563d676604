/*
 * Runnable walkthrough that builds a parent context holding Settings and a child context holding
 * Farewell, Host and a configuration class. It then prints each bean as own or inherited, an
 * injected value, a call whose arguments come from the context, the configuration beans and a
 * lifecycle action. The child is disposed before the parent.
 */
package ixrerio.example

import ixrerio.common.context.annotation.Autowired
import ixrerio.common.context.annotation.Component
import ixrerio.common.context.annotation.Configuration
import ixrerio.common.context.annotation.Qualifier
import ixrerio.common.context.beans.configuration.configurationBeans
import ixrerio.common.context.callFunctionWithContext
import ixrerio.common.context.contextLifecycle
import ixrerio.common.context.initializer.DefaultContextInitializer
import ixrerio.common.context.isProtectedBean
import ixrerio.common.structure.Project

@Component
class Settings {
    val greeting = "Hello"
}

@Component("farewell")
class Farewell {
    val text = "Goodbye"
}

@Component
class Host {
    @Autowired
    lateinit var settings: Settings

    @Autowired
    @Qualifier("farewell")
    lateinit var farewell: Farewell

    fun welcome(settings: Settings, @Qualifier("farewell") farewell: Farewell) = "${settings.greeting} and ${farewell.text}"
}

@Configuration
class ExampleConfiguration

/**
 * Builds a context with a parent, then shows its beans, an injection, a function call, the
 * configuration beans and a lifecycle action
 */
fun main() {
    val parent = DefaultContextInitializer("parent")
    parent.addSource(Project(listOf(Settings::class)))
    // The parent must be invoked first, because the child's dependency check needs settings to
    // already be in the parent.
    parent.invoke()

    val initializer = DefaultContextInitializer("example")
    initializer.addSource(Project(listOf(Farewell::class, Host::class, ExampleConfiguration::class)))
    initializer.addParent(parent.context)
    initializer.invoke()
    val context = initializer.context

    // Iteration follows the merged map: parent beans first, then the child's own beans.
    context.forEach { println("bean ${it.name}: ${if (context.isProtectedBean(it)) "own" else "inherited"}") }
    // Host's settings property is resolved by type from the parent.
    val host = context.getBean(Host::class)
    println("injected by type: ${host.settings.greeting}")
    println("callFunctionWithContext: ${context.callFunctionWithContext(Host::welcome, host)}")
    println("configurationBeans: ${context.configurationBeans.map { it.name }}")
    // The plan is set for stage 0, so the following next runs it right away.
    host.contextLifecycle.addPlan(0) { println("lifecycle: stage 0 ran") }
    host.contextLifecycle.next()

    // Closing each context also removes it from ContextDefiner.
    initializer.dispose()
    parent.dispose()
}
