package app.shared.core.model;

/** One day's row of the daily table (daily_table): weight, intake and the five body sizes. */
public class ChartSeries {
    public int id, userId;
    public String date, time;
    public float weight;
    public long createdAt;
    public int chestSize, stomachSize, buttSize, armSize, thighSize;
}
