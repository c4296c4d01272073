/*
 * Supplies one shared function that returns null for any item; callers reuse INSTANCE instead of
 * allocating.
 */
package com.beldaza.seal.ui.page.collections

/** Default item key of the collections grid: no key. */
class CollectionsItemsVoidKey : Function1<Any?, Nothing?> {
  override fun invoke(it: Any?): Nothing? = null

  companion object {
    @JvmField val INSTANCE: CollectionsItemsVoidKey = CollectionsItemsVoidKey()
  }
}
