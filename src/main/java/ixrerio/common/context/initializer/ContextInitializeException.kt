/*
 * Open unchecked base for context initialization failures; PopulateBeansException extends it.
 */
package ixrerio.common.context.initializer

open class ContextInitializeException : RuntimeException {

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
