/*
 * Declares a single callback with no arguments or result, which implementers supply as whenReload.
 */
package ixrerio.common.context.resource

interface AutoreloadAware {
    fun whenReload()
}
