/*
 * Resolves an index by reading that list element and applying the stored content-type function to
 * it after an unchecked cast.
 */
package com.beldaza.seal.ui.page.collections

/** Maps a grid index to the content type of the item at that index. */
class CollectionsItemsContentType(
    private val contentType: Function1<*, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = (contentType as Function1<Any?, Any?>).invoke(items.get(index))
}
