package ixrerio.common.structure

import kotlin.reflect.KClass

/**
 * @className Project
 *
 * @desc The classes of one project
 */
class Project(val classes: List<KClass<*>>)
