/*
 * Turns a zero-argument click into a call of the stored callback with the stored collection's id,
 * so each card carries its own target.
 */
package com.beldaza.seal.ui.page.collections

import com.beldaza.seal.database.objects.VideoCollection

/** Opens the given collection by its id. */
internal class CollectionsPageCollectionClick(
    private val onOpenCollection: Function1<Int, Unit>,
    private val collection: VideoCollection
) : Function0<Unit> {
  override fun invoke(): Unit {
    onOpenCollection(collection.id)
  }
}
