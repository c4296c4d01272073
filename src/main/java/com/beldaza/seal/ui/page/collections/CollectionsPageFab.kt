/*
 * Acts as a composable body called with a Composer: it either skips the group or emits a
 * large-shaped FloatingActionButton whose click writes true into the held MutableState. Because
 * that state object comes from the creator of this class, the creator sees the write. The click
 * lambda lives in a replace group, so one instance is reused.
 */
package com.beldaza.seal.ui.page.collections

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** Floating action button of the collections page; a click opens the new-collection dialog. */
internal class CollectionsPageFab(
    private val showNewDialogState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
  override fun invoke(
      composer: Composer,
      changed: Int,
  ) {
    // The body is skipped only when changed masked with 0x3 equals 0x2 and the composer is
    // skipping. For example, changed 2 while skipping goes to skipToGroupEnd.
    if (changed and 0x3 != 0x2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
            1423945490,
            changed,
            -1,
            "com.beldaza.seal.ui.page.collections.CollectionsPage.<anonymous> (CollectionsPage.kt:174)",
        )
      }
      // The click handler is created once and kept across recompositions.
      composer.startReplaceGroup(-583627993)
      val state = showNewDialogState
      var remembered: Any? = composer.rememberedValue()
      // Empty means nothing has been stored in this slot yet. Only then is a lambda built and
      // saved, and it captures the state rather than this object.
      if (remembered === Composer.Empty) {
        remembered = { state.value = true }
        composer.updateRememberedValue(value = remembered)
      }
      val onClick = remembered as Function0<Unit>
      composer.endReplaceGroup()
      (@Composable {
        FloatingActionButton(
            onClick = onClick,
            shape = MaterialTheme.shapes.large,
            content = `ComposableSingletons$CollectionsPageKt`.fabIcon,
        )
      } as Function2<Composer, Int, Unit>).invoke(composer, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
