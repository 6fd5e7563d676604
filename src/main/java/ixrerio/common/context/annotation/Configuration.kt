package ixrerio.common.context.annotation

/**
 * @className Configuration
 *
 * @desc A configuration class, which becomes a bean
 */
@Retention
@Target(AnnotationTarget.CLASS)
annotation class Configuration
