/*
 * Derives a bean name from a class: the Component annotation's name when it is non-empty,
 * otherwise the class's simple name with its first character lowercased in the default locale.
 */
package ixrerio.common.context

import java.util.Locale
import ixrerio.common.context.annotation.Component
import ixrerio.util.Utility
import ixrerio.util.annotation.getAnnotationClass
import ixrerio.util.annotation.hasAnnotationClass
import kotlin.reflect.KClass

/**
 * @className BeansUtil
 *
 * @desc BeansUtil
 */
@Utility
object BeansUtil {

    /**
     * Get [clazz] bean name
     */
    fun getBeanName(clazz: KClass<*>): String = if (clazz.annotations.hasAnnotationClass(Component::class)) {
        // Any exception while reading the annotation falls back to the class-derived name; for
        // example, an unnamed UserService becomes userService.
        try {
            (clazz.annotations.getAnnotationClass(Component::class) as Component).name.ifEmpty {
                clazz.simpleName!!.replaceFirstChar { it.lowercase(Locale.getDefault()) }
            }
        } catch (e: Exception) {
            clazz.simpleName!!.replaceFirstChar { it.lowercase(Locale.getDefault()) }
        }
    } else {
        clazz.simpleName!!.replaceFirstChar { it.lowercase(Locale.getDefault()) }
    }

}
