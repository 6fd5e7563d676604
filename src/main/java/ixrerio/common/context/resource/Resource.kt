/*
 * Declares a runtime-retained class annotation that pairs a ResourceProvider with a free-form
 * string value.
 */
package ixrerio.common.context.resource

import ixrerio.util.annotation.Extendable

@Extendable
@Retention
@Target(AnnotationTarget.CLASS)
annotation class Resource(val provider: ResourceProvider, val providerValue: String)
