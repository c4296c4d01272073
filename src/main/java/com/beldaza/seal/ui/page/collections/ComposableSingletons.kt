package com.beldaza.seal.ui.page.collections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beldaza.seal.R

/** The collections page's shared composable lambdas, which CollectionsPageFab reads by these names. */
internal object `ComposableSingletons$CollectionsPageKt` {
    /** The FAB's content: an add icon. */
    val fabIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Add, contentDescription = stringResource(R.string.new_collection))
    }
}
