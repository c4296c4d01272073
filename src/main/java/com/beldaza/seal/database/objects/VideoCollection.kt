package com.beldaza.seal.database.objects

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A named collection of videos. */
@Entity
data class VideoCollection(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
)
