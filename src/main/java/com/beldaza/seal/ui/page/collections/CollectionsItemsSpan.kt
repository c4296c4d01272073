/*
 * Fetches the element at the given index and passes it, together with the span scope, to the
 * stored span function after an unchecked cast to Any?. The function must accept the list's
 * element type, or the call fails inside it.
 */
package com.beldaza.seal.ui.page.collections

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Maps a grid index to the span of the item at that index. */
class CollectionsItemsSpan(
    private val span: Function2<LazyGridItemSpanScope, *, GridItemSpan>,
    private val items: List<*>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
  override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = (span as Function2<LazyGridItemSpanScope, Any?, GridItemSpan>).invoke(scope, items.get(index))
}
