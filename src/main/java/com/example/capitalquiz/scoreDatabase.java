package com.example.capitalquiz;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The score history. Room builds it through scoreDatabase_Impl.
 */
@Database(entities = {ScoreEntry.class}, version = 1, exportSchema = false)
public abstract class scoreDatabase extends RoomDatabase {
    public abstract scoreDao scoreDao();
}
