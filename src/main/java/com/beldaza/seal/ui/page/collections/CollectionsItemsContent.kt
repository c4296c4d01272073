/*
 * Composes one grid cell. It reads the collection at the index, looks up its summary by id for a
 * cover and count, and passes a remembered click adapter to CollectionCard. Checks on scope and
 * index decide whether the body runs or the group is skipped. The click adapter is rebuilt only
 * when the callback or the collection changes.
 */
@file:OptIn(InternalComposeApi::class)

package com.beldaza.seal.ui.page.collections

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.beldaza.seal.database.objects.CollectionSummary
import com.beldaza.seal.database.objects.VideoCollection

/** Draws one collection card of the grid, with its cover and item count from the summary map. */
class CollectionsItemsContent(
    private val items: List<VideoCollection>,
    private val summaryMap: Map<Int, CollectionSummary>,
    private val onOpenCollection: Function1<Int, Unit>
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
  override fun invoke(
      scope: LazyGridItemScope,
      index: Int,
      composer: Composer,
      changed: Int,
  ) {
    sourceInformation(composer, "C542@23993L22:LazyGridDsl.kt#7791vq")
    // Collect which parameters changed since the last composition.
    var dirty: Int = changed
    // The composer is asked only when the caller left these bits as zero. A changed scope sets
    // 0x4, otherwise 0x2. Index is handled the same way below with 0x20 or 0x10.
    if (changed and 0x6 == 0) {
      dirty = dirty or if (composer.changed(value = scope)) 0x4 else 0x2
    }
    if (changed and 0x30 == 0) {
      dirty = dirty or if (composer.changed(value = index)) 0x20 else 0x10
    }
    // Skipping needs dirty masked with 0x93 to equal 0x92, which includes the 0x2 and 0x10 bits
    // set above for an unchanged scope and index. shouldExecute makes the final decision.
    if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 0x1)) {
      if (isTraceInProgress()) {
        traceEventStart(
            699646206,
            dirty,
            -1,
            "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:542)",
        )
      }
      val collection: VideoCollection = items.get(index)
      composer.startReplaceGroup(-670140765)
      val coverUrl: String? = summaryMap.get(collection.id)?.coverUrl
      // A missing summary yields a null cover and a count of 0. A summary present with a null
      // count also gives 0.
      val itemCount: Int = summaryMap.get(collection.id)?.itemCount ?: 0
      composer.startReplaceGroup(116937615)
      // The non-short-circuit or makes both changed checks always run, even when the first already
      // reports a change.
      val invalid: Boolean = composer.changed(value = onOpenCollection) or composer.changed(value = collection)
      var remembered: Any? = composer.rememberedValue()
      // When the stored adapter is reused, it still refers to the callback and collection from
      // when it was built.
      if (invalid || remembered === Composer.Empty) {
        remembered = CollectionsPageCollectionClick(onOpenCollection, collection)
        composer.updateRememberedValue(value = remembered)
      }
      composer.endReplaceGroup()
      (@Composable {
        CollectionCard(
          collection = collection,
          coverUrl = coverUrl,
          itemCount = itemCount,
          onClick = remembered as Function0<Unit>,
        )
      } as Function2<Composer, Int, Unit>).invoke(composer, 0)
      composer.endReplaceGroup()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
