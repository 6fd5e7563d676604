/*
 * Holds a shared class-to-context registry backed by ConcurrentHashMap, which the Any.context
 * lookup reads.
 */
package ixrerio.common.context

import java.util.concurrent.ConcurrentHashMap
import ixrerio.common.context.aware.ContextAware

/**
 * @className ContextDefiner
 *
 * 上下文定义器
 */
object ContextDefiner : MutableMap<Class<*>, Context> by ConcurrentHashMap() {

    /**
     * Only ContextAware objects receive the context; others are left unchanged.
     */
    fun defineBeanInstance(obj: Any, context: Context) {
        if (obj is ContextAware) {
            obj.context = context
        }
    }

    fun defineBeanClass(clazz: Class<*>, context: Context) {
        // The first registration for a class wins, and later contexts for it are ignored.
        if (!containsKey(clazz)) {
            put(clazz, context)
        }
    }

}
