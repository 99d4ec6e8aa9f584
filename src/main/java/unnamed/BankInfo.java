package unnamed;

/**
 * One bank of the bank_set resource, as BankHelper reads it.
 */
public class BankInfo {
    public String id;
    public String name;
    public String briefName;
    public String code;
    public String icon;
    public String watermark;
    public int color;
    public int colorIndex;
    public String iconPath;
}
