/*
 * Initialization failure while populating beans; the one-argument constructor passes a null cause.
 */
package ixrerio.common.context.initializer

class PopulateBeansException : ContextInitializeException {

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(message: String?) : super(message, null)
}
