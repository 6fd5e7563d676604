/*
 * Invokes a reflected function with the given instance as parameter 0 and fills every other
 * parameter from this context, by Qualifier name when annotated or by parameter class otherwise.
 */
package ixrerio.common.context

import ixrerio.common.context.annotation.Qualifier
import ixrerio.util.annotation.getAnnotationClass
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter

/**
 * 使用上下文调用 function
 *
 * index 0 的参数传入 [ins]，其他参数根据 qualifier 名称或参数类型从上下文获取
 *
 * @receiver Context
 * @param function KFunction<R> function
 * @param ins Any? instance
 * @return R
 */
fun <R> Context.callFunctionWithContext(function: KFunction<R>, ins: Any?): R {
    val parameters = function.parameters
    // With only parameter 0 there is nothing to look up, so the instance is the sole argument.
    return if (parameters.size == 1) {
        function.call(ins)
    } else {
        // Keyed by KParameter so that callBy can match each argument to its parameter.
        val args = LinkedHashMap<KParameter, Any?>()
        parameters.forEach {
            if (it.index != 0) {
                val beanClass = it.type.classifier as KClass<*>
                val qualifier = it.annotations.getAnnotationClass(Qualifier::class) as? Qualifier
                val realName = qualifier?.value
                args[it] = if(realName != null) {
                    // 根据 name 获取
                    getBean(realName)
                } else {
                    // 根据类型获取
                    getBean(beanClass)
                }
            } else {
                args[it] = ins
            }
        }
        function.callBy(args)
    }
}
