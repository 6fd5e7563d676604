/*
 * Enumerates the two provider kinds that a Resource annotation can name.
 */
package ixrerio.common.context.resource

enum class ResourceProvider {
    JAR,
    URL
}
