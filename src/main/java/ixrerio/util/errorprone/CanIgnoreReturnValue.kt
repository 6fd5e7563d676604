package ixrerio.util.errorprone

/**
 * @className CanIgnoreReturnValue
 *
 * @desc The return value of the marked function may be ignored
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class CanIgnoreReturnValue
