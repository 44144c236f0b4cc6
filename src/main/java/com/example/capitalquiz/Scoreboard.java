package com.example.capitalquiz;

/**
 * State persists across activities until reset is called.
 */
public class Scoreboard {
    /*
     * Singleton Model
     * -> the single shared instance of Scoreboard
     */
    private static Scoreboard singleton = new Scoreboard();

    /*
     * mScore represents the actual score
     */
    private int mScore;

    /** @brief Get the shared instance.
     *  A getter for the singleton instance
     *
     *  @return: The singleton Scoreboard instance
     */
    public static Scoreboard getSingleton() {
        return singleton;
    }

    /** @brief Increments score by 1.
     *  Increments the score by one. Contain no error checking
     *
     *  @post  : Adds one to score
     */
    public void increment() {
        mScore += 1;
    }

    /** @brief Resets score to 0.
     *
     *  @post  : Resets the score to 0.
     */
    public void reset() {
        mScore = 0;
    }

    /** @brief Get the score as an int.
     *
     *  @return: The stored score as an int.
     */
    public int getScore(){
        return mScore;
    }

    /** @brief Get the score as an percentage.
     *
     *  @return: The stored score as an percentage.
     */

    public int getpercent(){
        // calculate the percentage of the user's scores

        double a = ((double)mScore/50);
        // Assumes 50 questions. For example, 37 correct gives 0.74, which rounds to 74.
        return (int) Math.round(a*100);
    }

    /** @brief Get the score as a string.
     *
     *  @return: The stored score as a string.
     */
    public String scoreText() {
        // The fixed total here must stay in step with the divisor in getpercent.
        return String.valueOf(getScore()) + " out of 50";
    }
    public String percentText(){
        // For example, 74 becomes "74%".
        return (String.valueOf(getpercent()) + "%");
    }
}
