/*
 * Exception (not a RuntimeException) for configuration initialization failures, carrying a
 * nullable message and cause.
 */
package ixrerio.common.context.beans.configuration

class ConfigurationInitializeException(message: String?, cause: Throwable?): Exception(message, cause)
