package app.shared.core.model;

/** One row of hadaf_weight_calorie, for every goal kind (وزن, ورزش, سایز …, بارداری, شیردهی). */
public class GoalRecord {
    public int id, userId;
    public float startValue, finalValue, targetValue;
    public int type;
    public String startDate, endDate, note;
    public long startDayMillis, updatedAt, targetDayMillis;
    public String startTime, endTime, kind;
    public int status, result;
    public String endNote, detail, label;
    public int days, steps, level;
    public float valueB, valueC, valueD;
}
