package app.model;

/** One row of table qr_qr: a food id and its qr text. */
public class FoodQrEntry {
    public int id;
    public int foodId;
    public String qr;
}
