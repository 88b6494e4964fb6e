/*
 * Holds the values printed on one label: weights, prices and their unit flags, names and notes,
 * codes, dates, shelf and validity days, and device and shop details. Most values are kept as
 * strings exactly as given, with no parsing or checking. The date setters are the exception: they
 * take Date objects and store them as formatted text. No field is computed from another. Callers
 * fill the object through the setters and read it back through the getters, or through toString,
 * which is the only reader for the fields that have no getter.
 */
package NorneZo.LabelMoudel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Until a setter runs, fields keep Java defaults: null for String and Long, 0 for int, false for
 * boolean. toString prints the null ones as the word null.
 */
public class LabelElement {
    /**
     * Unit flags are free-form strings, and no setter checks them against a fixed set of values.
     */
    private String PCSUnitFlag,  WeightUnitFlag,  UnitPriceUnitFlag,  TotalPriceUnitFlag;
    /**
     * Weights are strings, so no arithmetic links them. Setting NetWeight does not change
     * GrossWeight or TareWeight, and any relation such as gross minus tare is left to the caller.
     */
    private String PCSWeight,    NetWeight,       TareWeight,          GrossWeight;
    /**
     * Prices are strings too, so whatever decimal places or text the caller passes are kept as
     * they are.
     */
    private String UnitPrice,    TotalPrice,      DiscountUnitPrice,      DiscountTotalPrice,
                   VipUnitPrice, VipTotalPrice;
    /**
     * DiscountRate is an int with no range check, so any value, negative or above 100, is stored
     * unchanged.
     */
    private int    DiscountRate;
    private String Name1,        Name2,           Name3,               Note1,
                   Note2,        Note3,           Note4;
    /**
     * LFCode is a boxed Long, so unlike the int codes it can hold null, which toString prints as
     * null.
     */
    private Long   LFCode;
    private String ItemCode;
    /**
     * BarCode1 and BarCode2 are ints held apart from BarCode1String and BarCode2String, and
     * setting one form never changes the other.
     */
    private int    BarCode1,     BarCode2,        DepartMent;
    /**
     * These fields hold text produced by the Date setters, either in yyyy-MM-dd HH:mm:ss form or
     * an empty string when the setter got null. They stay null until a setter runs.
     */
    private String ProducedDateTime,             PackageDateTime,     ValidDateTime;
    private String FreshDateTime;
    /**
     * ShelfDays and ValidDays are counts stored as given. The class never derives FreshDateTime or
     * ValidDateTime from them.
     */
    private int    ShelfDays,    ValidDays,       LabelIndex;
    private String LocalHostIP,  StaffCode,       BarCode1String,      BarCode2String;
    /**
     * Both fields are set-only, so their values can be seen only through toString.
     */
    private int    BarcodePCSDotX,DisValue;
    private String DeviceSN;
    /**
     * The custom text fields and BoxGauge are stored without any length or content check.
     */
    private String CustomText1,CustomText2,CustomText3,CustomText4,BoxGauge;
    private String CustomName,CustomNumber,WorkOrderNumber,ShopName,ShopNumber;
    /**
     * These are stored flags only; the class never shifts a stored date because of them.
     */
    private boolean FreshDateMinusOneDay,ValidDateMinusOneDay;

    /**
     * PCSUnitFlag has no getter, so apart from this setter only toString reads it.
     */
    public void setPCSUnitFlag(String PCSUnitFlag) {
        this.PCSUnitFlag = PCSUnitFlag;
    }

    public String getWeightUnitFlag() { return WeightUnitFlag; }
    public void setWeightUnitFlag(String weightUnitFlag) {
        WeightUnitFlag = weightUnitFlag;
    }

    public String getUnitPriceUnitFlag() { return UnitPriceUnitFlag; }
    public void setUnitPriceUnitFlag(String unitPriceUnitFlag) {
        UnitPriceUnitFlag = unitPriceUnitFlag;
    }

    public String getTotalPriceUnitFlag() { return TotalPriceUnitFlag; }
    public void setTotalPriceUnitFlag(String totalPriceUnitFlag) {
        TotalPriceUnitFlag = totalPriceUnitFlag;
    }

    /**
     * PCSWeight is also set-only, with no getter, and toString is its only reader.
     */
    public void setPCSWeight(String PCSWeight) {
        this.PCSWeight = PCSWeight;
    }

    public String getNetWeight() { return NetWeight; }
    public void setNetWeight(String netWeight) {
        NetWeight = netWeight;
    }

    public String getTareWeight() { return TareWeight; }
    public void setTareWeight(String tareWeight) {
        TareWeight = tareWeight;
    }

    public String getGrossWeight() { return GrossWeight; }
    public void setGrossWeight(String grossWeight) {
        GrossWeight = grossWeight;
    }

    public String getUnitPrice() { return UnitPrice; }
    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getTotalPrice() { return TotalPrice; }
    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public String getDiscountUnitPrice() { return DiscountUnitPrice; }
    public void setDiscountUnitPrice(String discountUnitPrice) {
        DiscountUnitPrice = discountUnitPrice;
    }

    public String getDiscountTotalPrice() { return DiscountTotalPrice; }
    public void setDiscountTotalPrice(String discountTotalPrice) { DiscountTotalPrice = discountTotalPrice; }

    public String getName1() { return Name1; }
    public void setName1(String name1) {
        Name1 = name1;
    }

    public String getName2() { return Name2; }
    public void setName2(String name2) {
        Name2 = name2;
    }

    public String getName3() { return Name3; }
    public void setName3(String name3) {
        Name3 = name3;
    }

    public String getNote1() { return Note1; }
    public void setNote1(String note1) {
        Note1 = note1;
    }

    public String getNote2() { return Note2; }
    public void setNote2(String note2) {
        Note2 = note2;
    }

    public String getNote3() { return Note3; }
    public void setNote3(String note3) {
        Note3 = note3;
    }

    public String getNote4() { return Note4; }
    public void setNote4(String note4) {
        Note4 = note4;
    }

    /**
     * Accepts null because the field is a Long. With no getter, toString is its only reader.
     */
    public void setLFCode(Long LFCode) {
        this.LFCode = LFCode;
    }

    public String getItemCode() { return ItemCode; }
    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public int getBarCode1() { return BarCode1; }
    public void setBarCode1(int barCode1) {
        BarCode1 = barCode1;
    }

    public int getBarCode2() { return BarCode2; }
    public void setBarCode2(int barCode2) {
        BarCode2 = barCode2;
    }

    /**
     * Stored independently of the int BarCode1, and the two are never compared.
     */
    public void setBarCode1String(String barCode1String) { BarCode1String = barCode1String; }

    public void setBarCode2String(String barCode2String) { BarCode2String = barCode2String; }

    public void setBarcodePCSDotX(int barcodePCSDotX) { BarcodePCSDotX = barcodePCSDotX; }

    public void setDisValue(int disValue) { DisValue = disValue; }
    public String getDeviceSN() { return DeviceSN; }
    public void setDeviceSN(String deviceSN) { DeviceSN = deviceSN; }
    public String getVipUnitPrice() {
        return VipUnitPrice;
    }
    public void setVipUnitPrice(String vipUnitPrice) {
        VipUnitPrice = vipUnitPrice;
    }
    public String getVipTotalPrice() {
        return VipTotalPrice;
    }
    public void setVipTotalPrice(String vipTotalPrice) {
        VipTotalPrice = vipTotalPrice;
    }
    /**
     * Returns the stored rate untouched; no price field is recomputed from it.
     */
    public int getDiscountRate() { return DiscountRate; }
    public void setDiscountRate(int discountRate) {
        DiscountRate = discountRate;
    }

    public int getDepartMent() { return DepartMent; }
    public void setDepartMent(int departMent) {
        DepartMent = departMent;
    }

    /**
     * Formats with the device's default time zone and locale, so the same instant can give
     * different text on devices set differently. A null Date stores an empty string rather than
     * null, so toString shows ProducedDateTime=''. HH is a two-digit 24-hour field, so a time of
     * 9:05:03 in the evening is stored ending in 21:05:03.
     */
    public void setProducedDateTime(Date producedDateTime) {
        if(producedDateTime == null)
        {
            this.ProducedDateTime = "";
            return;
        }

        // A new formatter is made on each call, so no formatter object is shared between calls or
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.ProducedDateTime = sdf.format(producedDateTime);
    }

    /**
     * Follows the same rule as setProducedDateTime: null stores an empty string, and any other
     * Date is formatted the same way.
     */
    public void setPackageDateTime(Date packageDateTime) {
        if(packageDateTime == null)
        {
            this.PackageDateTime = "";
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.PackageDateTime = sdf.format(packageDateTime);
    }

    /**
     * Stores the Date exactly as given. Neither ValidDays nor ValidDateMinusOneDay is applied
     * here, so any adjustment must already be in the argument.
     */
    public void setValidDateTime(Date validDateTime) {
        if(validDateTime == null)
        {
            this.ValidDateTime = "";
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.ValidDateTime = sdf.format(validDateTime);
    }
    /**
     * Likewise stores the Date as given, without applying ShelfDays or FreshDateMinusOneDay.
     */
    public void setFreshDateTime(Date freshDateTime) {
        if(freshDateTime == null)
        {
            this.FreshDateTime = "";
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.FreshDateTime = sdf.format(freshDateTime);
    }

    public int getValidDays() { return ValidDays; }
    public void setValidDays(int validDays) {
        ValidDays = validDays;
    }

    public int getShelfDays() { return ShelfDays; }
    public void setShelfDays(int shelfDays) {
        ShelfDays = shelfDays;
    }

    public int getLabelIndex() { return LabelIndex; }
    public void setLabelIndex(int labelIndex) {
        LabelIndex = labelIndex;
    }

    /**
     * Stored as plain text with no check on its address format.
     */
    public String getLocalHostIP() { return LocalHostIP; }
    public void setLocalHostIP(String localHostIP) {
        LocalHostIP = localHostIP;
    }

    public String getStaffCode() { return StaffCode; }
    public void setStaffCode(String staffCode) {
        StaffCode = staffCode;
    }


    public String getCustomText1() { return CustomText1; }
    public void setCustomText1(String customText1) {
        CustomText1 = customText1;
    }

    public String getCustomText2() { return CustomText2; }
    public void setCustomText2(String customText2) {
        CustomText2 = customText2;
    }

    public String getCustomText3() { return CustomText3; }
    public void setCustomText3(String customText3) {
        CustomText3 = customText3;
    }

    public String getCustomText4() { return CustomText4; }
    public void setCustomText4(String customText4) {
        CustomText4 = customText4;
    }

    public String getBoxGauge() { return BoxGauge; }
    public void setBoxGauge(String boxGauge) {
        BoxGauge = boxGauge;
    }

    public String getCustomName() { return CustomName; }
    public void setCustomName(String customName) {
        CustomName = customName;
    }

    public String getCustomNumber() { return CustomNumber; }
    public void setCustomNumber(String customNumber) {
        CustomNumber = customNumber;
    }

    public String getWorkOrderNumber() { return WorkOrderNumber; }
    public void setWorkOrderNumber(String workOrderNumber) {
        WorkOrderNumber = workOrderNumber;
    }

    public String getShopName() { return ShopName; }
    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopNumber() { return ShopNumber; }
    public void setShopNumber(String shopNumber) {
        ShopNumber = shopNumber;
    }

    public boolean getFreshDateMinusOneDay() { return FreshDateMinusOneDay; }
    public void setFreshDateMinusOneDay(boolean freshDateMinusOneDay) {
        FreshDateMinusOneDay = freshDateMinusOneDay;
    }

    public boolean getValidDateMinusOneDay() { return ValidDateMinusOneDay; }
    public void setValidDateMinusOneDay(boolean validDateMinusOneDay) {
        ValidDateMinusOneDay = validDateMinusOneDay;
    }
    /**
     * Builds one line listing every field in declaration order, including the set-only ones, so it
     * is the only way to see those from outside. Most strings appear inside single quotes, while
     * CustomText1 to CustomText4, numbers, booleans and LFCode appear without quotes.
     */
    @Override
    public String toString() {
        return "LabelElement{" +
                "PCSUnitFlag='" + PCSUnitFlag + '\'' +
                ", WeightUnitFlag='" + WeightUnitFlag + '\'' +
                ", UnitPriceUnitFlag='" + UnitPriceUnitFlag + '\'' +
                ", TotalPriceUnitFlag='" + TotalPriceUnitFlag + '\'' +
                ", PCSWeight='" + PCSWeight + '\'' +
                ", NetWeight='" + NetWeight + '\'' +
                ", TareWeight='" + TareWeight + '\'' +
                ", GrossWeight='" + GrossWeight + '\'' +
                ", UnitPrice='" + UnitPrice + '\'' +
                ", TotalPrice='" + TotalPrice + '\'' +
                ", DiscountUnitPrice='" + DiscountUnitPrice + '\'' +
                ", DiscountTotalPrice='" + DiscountTotalPrice + '\'' +
                ", VipUnitPrice='" + VipUnitPrice + '\'' +
                ", VipTotalPrice='" + VipTotalPrice + '\'' +
                ", DiscountRate=" + DiscountRate +
                ", Name1='" + Name1 + '\'' +
                ", Name2='" + Name2 + '\'' +
                ", Name3='" + Name3 + '\'' +
                ", Note1='" + Note1 + '\'' +
                ", Note2='" + Note2 + '\'' +
                ", Note3='" + Note3 + '\'' +
                ", Note4='" + Note4 + '\'' +
                ", LFCode=" + LFCode +
                ", ItemCode='" + ItemCode + '\'' +
                ", BarCode1=" + BarCode1 +
                ", BarCode2=" + BarCode2 +
                ", DepartMent=" + DepartMent +
                ", ProducedDateTime='" + ProducedDateTime + '\'' +
                ", PackageDateTime='" + PackageDateTime + '\'' +
                ", ValidDateTime='" + ValidDateTime + '\'' +
                ", FreshDateTime='" + FreshDateTime + '\'' +
                ", ShelfDays=" + ShelfDays +
                ", ValidDays=" + ValidDays +
                ", LabelIndex=" + LabelIndex +
                ", LocalHostIP='" + LocalHostIP + '\'' +
                ", StaffCode='" + StaffCode + '\'' +
                ", BarCode1String='" + BarCode1String + '\'' +
                ", BarCode2String='" + BarCode2String + '\'' +
                ", BarcodePCSDotX=" + BarcodePCSDotX +
                ", DisValue=" + DisValue +
                ", DeviceSN='" + DeviceSN + '\'' +
                ", CustomText1=" + CustomText1 +
                ", CustomText2=" + CustomText2 +
                ", CustomText3=" + CustomText3 +
                ", CustomText4=" + CustomText4 +
                ", BoxGauge='" + BoxGauge + '\'' +
                ", CustomName='" + CustomName + '\'' +
                ", CustomNumber='" + CustomNumber + '\'' +
                ", WorkOrderNumber='" + WorkOrderNumber + '\'' +
                ", ShopName='" + ShopName + '\'' +
                ", ShopNumber='" + ShopNumber + '\'' +
                ", FreshDateMinusOneDay=" + FreshDateMinusOneDay +
                ", ValidDateMinusOneDay=" + ValidDateMinusOneDay +
                '}';
    }
}
