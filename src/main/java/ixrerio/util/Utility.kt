package ixrerio.util

/**
 * @className Utility
 *
 * @desc Marks an object that only holds utility functions
 */
@Retention
@Target(AnnotationTarget.CLASS)
annotation class Utility
