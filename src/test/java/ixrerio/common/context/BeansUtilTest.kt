/*
 * Checks that BeansUtil.getBeanName uses the Component name when it is given, and otherwise uses
 * the simple name with its first letter lowered, both for an empty Component name and for an
 * unannotated class.
 */
package ixrerio.common.context

import ixrerio.common.context.annotation.Component
import kotlin.test.Test
import kotlin.test.assertEquals

class BeansUtilTest {

    @Component("custom")
    class Named

    @Component
    class EmptyNamed

    class UserService

    @Test
    fun beanNameComesFromComponentElseFromSimpleName() {
        assertEquals("custom", BeansUtil.getBeanName(Named::class))
        assertEquals("emptyNamed", BeansUtil.getBeanName(EmptyNamed::class))
        assertEquals("userService", BeansUtil.getBeanName(UserService::class))
    }
}
