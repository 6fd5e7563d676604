package ixrerio.util

/**
 * @className IxreRioDsl
 *
 * @desc DSL marker of IxreRio
 */
@DslMarker
annotation class IxreRioDsl
