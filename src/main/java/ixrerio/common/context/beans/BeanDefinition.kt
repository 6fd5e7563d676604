package ixrerio.common.context.beans

import kotlin.reflect.KClass

/**
 * @className BeanDefinition
 *
 * @desc A bean's name and class
 */
data class BeanDefinition(val name: String, val type: Class<*>)

/**
 * The bean's class as a KClass
 */
val BeanDefinition.beanClass: KClass<*>
    get() = type.kotlin
