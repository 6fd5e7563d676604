package ixrerio.common.context

import java.io.Closeable
import java.io.Serializable
import ixrerio.common.context.beans.BeanDefinition
import ixrerio.common.context.beans.BeansException
import ixrerio.util.errorprone.CanIgnoreReturnValue
import ixrerio.util.format.EnableFormat
import ixrerio.util.format.FormatContextHolder
import kotlin.reflect.KClass

/**
 * @className Context
 *
 * 上下文
 */
@EnableFormat
interface Context : FormatContextHolder, Serializable, Iterable<BeanDefinition>, Closeable {

    /**
     * 是否拥有此class的beans
     * @param clazz KClass<out T> 泛型的超类应该是 Any 类型系统（Kotlin类型系统最概括的类）
     * @return Boolean 是否拥有
     */
    fun <T : Any> hasBean(clazz: KClass<out T>): Boolean

    /**
     * 是否拥有
     * @param name String
     * @return Boolean
     */
    fun hasBean(name: String): Boolean

    /**
     * 获取
     * @param clazz KClass<T> 必起泛型 requiredType
     * @return T
     */
    @Throws(BeansException::class)
    fun <T : Any> getBean(clazz: KClass<out T>): T

    /**
     * 获取全部实例
     * @param clazz KClass<out T>
     * @return List<T>
     */
    @Throws(BeansException::class)
    fun <T : Any> getBeans(clazz: KClass<out T>): List<T>

    /**
     * 获取
     * @param name String
     * @return Any
     */
    @Throws(BeansException::class)
    fun getBean(name: String): Any

    /**
     * 获取
     * @param beanDefinition BeanDefinition
     * @return Any
     */
    @Throws(BeansException::class)
    fun getBeanInstance(beanDefinition: BeanDefinition): Any

    /**
     * 获取
     * @param name String
     * @param requiredType KClass<out T>
     * @return T
     */
    @Throws(BeansException::class)
    fun <T : Any> getBean(name: String, requiredType: KClass<out T>): T

    /**
     * 获取全部实例
     * @return Collection<Any>
     */
    fun getBeans(): Collection<Any>

    /**
     * As map
     * @return Map<String, BeanDefinition>
     */
    fun asMap(): Map<String, BeanDefinition>

    /**
     * 根据类型移除
     * @param type KClass<out T>
     */
    @CanIgnoreReturnValue
    fun <T : Any> remove(type: KClass<out T>)

    /**
     * 根据名称移除
     * @param name String
     */
    @CanIgnoreReturnValue
    fun remove(name: String)

}
