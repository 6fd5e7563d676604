package ixrerio.common.context.annotation

/**
 * @className Qualifier
 *
 * @desc The name of the bean to inject
 */
@Retention
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class Qualifier(val value: String)
