/*
 * Wraps the set of bean names a bean depends on.
 */
package ixrerio.common.context.beans.depends

@JvmInline
value class DependencyDescriptor(val beans: Set<String>) {
}
