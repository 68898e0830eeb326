package app.regime.model;

/** A diet chart; the last one with active == 1 is the current one. */
public class Chart {
    public int id;
    public int active;
}
