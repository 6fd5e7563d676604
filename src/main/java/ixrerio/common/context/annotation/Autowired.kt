package ixrerio.common.context.annotation

/**
 * @className Autowired
 *
 * @desc A property that is set from the context
 */
@Retention
@Target(AnnotationTarget.PROPERTY)
annotation class Autowired
