/*
 * Declares a marker annotation for classes, kept at runtime so reflection can detect it.
 */
package ixrerio.common.context.resource

@Retention
@Target(AnnotationTarget.CLASS)
annotation class Autoreload
