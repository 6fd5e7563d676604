package ixrerio.common.context

import kotlin.reflect.KAnnotatedElement

/**
 * @className ConditionCapableContext
 *
 * @desc ConditionCapableContext
 */
interface ConditionCapableContext : Context {

    /**
     * 测试元素条件
     * @param element KAnnotatedElement
     * @return Boolean
     */
    fun testElementCondition(element: KAnnotatedElement): Boolean

}
