package com.beldaza.seal

import android.app.Application
import androidx.room.Room
import com.beldaza.seal.database.AppDatabase

class App : Application() {
    /** The app's one database, created with the app. */
    lateinit var database: AppDatabase

    override fun onCreate() {
        super.onCreate()
        database = Room.databaseBuilder(this, AppDatabase::class.java, "seal.db").build()
    }
}
