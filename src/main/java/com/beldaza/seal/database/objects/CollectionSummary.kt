package com.beldaza.seal.database.objects

/** A collection's cover and item count, as the grid shows them. */
data class CollectionSummary(
    val collectionId: Int,
    val coverUrl: String?,
    val itemCount: Int?,
)
