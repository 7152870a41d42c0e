package com.tools.prompter.database

import androidx.room.RoomDatabase
import app.script.db.ScriptDatabaseHolder

/**
 * Room generates the implementation; scripts are reached through getHolder.
 */
abstract class ScriptDatabase: RoomDatabase() {
    abstract fun getHolder(): ScriptDatabaseHolder
}
