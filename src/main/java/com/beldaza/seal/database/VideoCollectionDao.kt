/*
 * Room queries for collections: one insert, plus two flows that the pages join by collection id.
 * One flow lists all collections, the other per-collection item summaries.
 */
package com.beldaza.seal.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.beldaza.seal.database.objects.CollectionSummary
import com.beldaza.seal.database.objects.VideoCollection
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoCollectionDao {
    @Insert
    suspend fun insertCollection(collection: VideoCollection)

    @Query("SELECT * FROM VideoCollection ORDER BY id")
    fun getAllCollections(): Flow<List<VideoCollection>>

    /** One row for each collection that has items; a collection without any has none. */
    @Query(
        "SELECT collectionId, MAX(thumbnailUrl) AS coverUrl, COUNT(*) AS itemCount " +
            "FROM CollectionItem GROUP BY collectionId"
    )
    /**
     * MAX compares URLs as strings, not by insert order: items b.png then a.png give b.png and a
     * count of 2.
     */
    fun getCollectionSummaries(): Flow<List<CollectionSummary>>
}
