package ixrerio.util.annotation

import kotlin.reflect.KClass

/**
 * All annotations in [annotations] whose class is exactly [clazz]
 */
fun getAnnotationsClass(annotations: List<Annotation>, clazz: KClass<out Annotation>): List<Annotation> =
    annotations.filter { it.annotationClass == clazz }

/**
 * The first annotation in [annotations] whose class is exactly [clazz], or null
 */
fun getAnnotationClass(annotations: List<Annotation>, clazz: KClass<out Annotation>): Annotation? =
    annotations.firstOrNull { it.annotationClass == clazz }

/**
 * Does [annotations] hold an annotation whose class is exactly [clazz]?
 */
fun hasAnnotationClass(annotations: List<Annotation>, clazz: KClass<out Annotation>): Boolean =
    getAnnotationClass(annotations, clazz) != null

/**
 * Receiver form of [getAnnotationClass]
 */
@JvmName("getAnnotationClassOf")
fun List<Annotation>.getAnnotationClass(clazz: KClass<out Annotation>): Annotation? = getAnnotationClass(this, clazz)

/**
 * Receiver form of [hasAnnotationClass]
 */
@JvmName("hasAnnotationClassOf")
fun List<Annotation>.hasAnnotationClass(clazz: KClass<out Annotation>): Boolean = hasAnnotationClass(this, clazz)
