/*
 * Checks that DefaultDependencyResolver gathers the bean names that a class needs from its own
 * @Autowired properties, its superclass and the classes it imports, and that an import cycle ends.
 */
package ixrerio.common.context.beans.depends

import ixrerio.common.context.annotation.Autowired
import ixrerio.common.context.annotation.Import
import ixrerio.common.context.annotation.Qualifier
import kotlin.test.Test
import kotlin.test.assertEquals

class DefaultDependencyResolverTest {

    class Repository
    class Mailer

    open class Base {
        @Autowired
        lateinit var repository: Repository
    }

    class Imported {
        @Autowired
        @Qualifier("mailer")
        lateinit var mailer: Mailer

        @Autowired
        lateinit var other: Repository
    }

    @Import(Imported::class)
    class Service : Base() {
        @Autowired
        @Qualifier("primaryMailer")
        lateinit var mailer: Mailer

        var notInjected: Mailer? = null
    }

    @Test
    fun autowiredPropertiesOfClassSuperclassAndImportsEachOnce() {
        val descriptor = DefaultDependencyResolver().solveDependencyByClass(Service::class, "service")
        // A Qualifier value replaces the derived name, which gives primaryMailer and mailer. An
        // unqualified property is named after its type, so Imported.other yields repository again,
        // and the set holds it once. notInjected lacks @Autowired and adds nothing.
        assertEquals(setOf("primaryMailer", "repository", "mailer"), descriptor.beans)
    }

    @Import(CycleB::class)
    class CycleA {
        @Autowired
        lateinit var repository: Repository
    }

    @Import(CycleA::class)
    class CycleB {
        @Autowired
        lateinit var mailer: Mailer
    }

    @Test
    fun importCycleIsResolvedOnce() {
        val descriptor = DefaultDependencyResolver().solveDependencyByClass(CycleA::class, "cycleA")
        // CycleA and CycleB import each other; each class is visited once, so both names appear.
        assertEquals(setOf("repository", "mailer"), descriptor.beans)
    }
}
