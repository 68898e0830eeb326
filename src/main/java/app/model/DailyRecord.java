package app.model;

/** A daily record: one row per user and date (intake totals, weight and body measurements). */
public class DailyRecord {
    public int id;
    public int userId;
    public String createdAt;
    public String date;
    public String time;
    public float weight;
    public float calories;
    public float water;
    public float carbs;
    public float protein;
    public float fat;
    public int status;
    public int chestSize;
    public int stomachSize;
    public int thighSize;
    public int buttSize;
    public int armSize;
}
