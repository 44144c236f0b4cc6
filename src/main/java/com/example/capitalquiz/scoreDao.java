package com.example.capitalquiz;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import java.util.List;

/**
 * Access to Score.
 */
@Dao
public interface scoreDao {

    /**
     * Save a score.
     * @param myInput
     *            the score text
     * @param percentInput
     *            the score as a percentage text
     */
    @Query("INSERT INTO score (content, percentContent)  VALUES(:myInput, :percentInput) ")
    void save(String myInput, String percentInput);

    /**
     * @return the scores store in database
     */
    @Query("SELECT * FROM score ORDER BY id DESC")
    List<ScoreEntry> getAllScores();

    /**
     * remove one score from database
     * @param entry will be deleted
     */
    @Delete
    void deleteScore(ScoreEntry entry);

    /**
     * Delete all scores stored database.
     */
    @Query("DELETE FROM score")
    void deleteAll();

}
