package ixrerio.common.context.aware

import ixrerio.common.context.Context

/**
 * @className ContextAware
 *
 * @desc An object that receives its context
 */
interface ContextAware {

    /**
     * The context of this object
     */
    var context: Context

}
