/*
 * Declares the Room database with the collection and item tables at schema version 1, exposing
 * their single DAO and exporting no schema file.
 */
package com.beldaza.seal.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.beldaza.seal.database.objects.CollectionItem
import com.beldaza.seal.database.objects.VideoCollection

@Database(entities = [VideoCollection::class, CollectionItem::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun videoCollectionDao(): VideoCollectionDao
}
