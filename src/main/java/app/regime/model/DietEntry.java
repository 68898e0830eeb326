package app.regime.model;

/** A diet row; regimeId is the regime row it belongs to. */
public class DietEntry {
    public int id;
    public int foodId;
    public int regimeId;
}
