package ixrerio.common.context.annotation

/**
 * @className Component
 *
 * @desc A class that becomes a bean; an empty [name] means the default bean name
 */
@Retention
@Target(AnnotationTarget.CLASS)
annotation class Component(val name: String = "")
