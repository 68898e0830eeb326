package app.data;

/** A row of table_water: glasses drunk by a user on a date. */
public class WaterRecord {
    public int id;
    public int value;
    public String date;
    public String time;
}
