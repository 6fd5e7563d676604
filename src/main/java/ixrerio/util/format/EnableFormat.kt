package ixrerio.util.format

/**
 * @className EnableFormat
 *
 * @desc Marks a type that holds a format context
 */
@Retention
@Target(AnnotationTarget.CLASS)
annotation class EnableFormat
