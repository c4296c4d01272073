/*
 * Supplies one shared function that returns null for any item; callers reuse INSTANCE instead of
 * allocating.
 */
package com.beldaza.seal.ui.page.collections

/** Default content type of the collections grid's items: none. */
class CollectionsItemsVoidKey : Function1<Any?, Nothing?> {
  override fun invoke(item: Any?): Nothing? = null

  companion object {
    @JvmField val INSTANCE: CollectionsItemsVoidKey = CollectionsItemsVoidKey()
  }
}
