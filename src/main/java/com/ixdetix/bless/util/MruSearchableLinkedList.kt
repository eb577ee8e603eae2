package com.ixdetix.bless.util

import java.util.LinkedList

/**
 * A [LinkedList] with an additional [firstOrNull] method that searches by a predicate.
 *
 * The items searched with it will be moved to the head of the list.
 */
internal class MruSearchableLinkedList<T> : LinkedList<T>, MruSearchableCollection<T> {
    constructor() : super()
    constructor(c: MutableCollection<out T>) : super(c)

    /**
     * Pins size to LinkedList's implementation, since both supertypes declare it.
     */
    override val size get() = super<LinkedList>.size

    override fun removeAt(index: Int): T = super.removeAt(index)

    override fun firstOrNull(predicate: (item: T) -> Boolean): T? {
        // Linear scan, so a miss costs one full pass over the list.
        val index = indexOfFirst { predicate(it) }
        if (index == -1) return null

        val item = get(index)

        // A hit already at the head is left in place; otherwise it moves to index 0, so [a, b, c]
        // searched for c becomes [c, a, b].
        if (index != 0) {
            removeAt(index)
            add(0, item)
        }

        return item
    }
}
