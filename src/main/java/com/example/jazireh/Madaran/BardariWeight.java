package com.example.jazireh.Madaran;

/** One row of weightbardari: a weight typed for a pregnancy week (time = the week's spinner position). */
public class BardariWeight {
    public int id, userId, goalId;
    public String type, value, time, day;
}
