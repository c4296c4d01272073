package com.beldaza.seal.database.objects

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One item of a collection: what its summary counts and takes its cover from. */
@Entity
data class CollectionItem(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val collectionId: Int,
    val thumbnailUrl: String?,
)
