package ixrerio.common.context.beans

/**
 * @className BeansException
 *
 * @desc A bean can't be had
 */
class BeansException(message: String?) : Exception(message)
