package ixrerio.common.context.annotation

import kotlin.reflect.KClass

/**
 * @className Import
 *
 * @desc Classes whose dependencies the annotated class takes as well
 */
@Retention
@Target(AnnotationTarget.CLASS)
annotation class Import(vararg val value: KClass<*>)
