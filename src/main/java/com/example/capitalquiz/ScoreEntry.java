package com.example.capitalquiz;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "score")
public class ScoreEntry {

    /**
     * Room assigns the id on insert, so newer rows get higher ids.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String content;
    public String percentContent;
}
