/*
 * Unchecked exception for failures while disposing a context, taking a message and cause.
 */
package ixrerio.common.context.initializer

class ContextDisposeException: RuntimeException {
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
