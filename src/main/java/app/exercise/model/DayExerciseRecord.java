package app.exercise.model;

/** One DayExTable row: the row id and its day number as text. */
public class DayExerciseRecord {
    public int id;
    public String day;

    public DayExerciseRecord(int id, String day) {
        this.id = id;
        this.day = day;
    }
}
