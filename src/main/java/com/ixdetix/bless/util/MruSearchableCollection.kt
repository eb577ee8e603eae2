/*
 * Collection contract adding a search that returns the first item matching a predicate, or null.
 */
package com.ixdetix.bless.util

interface MruSearchableCollection<T> : Collection<T> {
    fun firstOrNull(predicate: (item: T) -> Boolean): T?
}
