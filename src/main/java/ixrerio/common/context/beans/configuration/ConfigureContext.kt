/*
 * Extension property that lists the context's bean definitions whose bean class carries
 * @Configuration. It filters the definitions again on every read.
 */
package ixrerio.common.context.beans.configuration

import ixrerio.common.context.Context
import ixrerio.common.context.annotation.Configuration
import ixrerio.common.context.beans.BeanDefinition
import ixrerio.common.context.beans.beanClass
import ixrerio.util.annotation.hasAnnotationClass

val Context.configurationBeans: List<BeanDefinition>
    get() {
        return filter {
            hasAnnotationClass(it.beanClass.annotations, Configuration::class)
        }
    }
