package ixrerio.util.format

/**
 * @className FormatContextHolder
 *
 * @desc Holder of a format context
 */
interface FormatContextHolder
