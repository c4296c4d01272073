/*
 * Reads the list element at index and applies the stored key function to it after an unchecked
 * cast; an index outside the list throws from get.
 */
package com.beldaza.seal.ui.page.collections

/** Maps a grid index to the key of the item at that index. */
class CollectionsItemsKey(
    private val key: Function1<*, Any>,
    private val items: List<*>
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = (key as Function1<Any?, Any>).invoke(items.get(index))
}
