package ixrerio.util.annotation

/**
 * @className Extendable
 *
 * @desc Marks an annotation that may be extended
 */
@Retention
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class Extendable
