/*
 * Exception (not runtime) for a failed processing step, keeping the affected bean instance.
 */
package ixrerio.common.context.initializer

class BeanProcessingException(message: String?, cause: Throwable?, val bean: Any): Exception(message, cause) {
}
