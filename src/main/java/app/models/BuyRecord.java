package app.models;

/** One purchase from the server's purchase list (filled by BuyInfoResponseListener). */
public class BuyRecord {
    public int id;
    public String buyToken;
    public String sku;
    public long buyDate;
    public long expire;
    public String whichMyket;
    public String status;
    public int remainingDays;
    public String buyTimeBazar;
}
