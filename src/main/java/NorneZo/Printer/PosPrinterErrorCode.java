/*
 * Integer codes returned by PosPrinter.getPrinterStatus: 0 means no fault, a positive value names
 * the highest-priority fault found, and -1 means a status query failed.
 */
package NorneZo.Printer;

public class PosPrinterErrorCode {

    // 正常
    public static final int SUCCESS = 0;
    // 机盖打开
    public static final int COVER_OPEN = 1;
    // 缺纸
    public static final int PAPER_OUT = 2;
    // 离线
    public static final int OFFLINE = 3;
    // 切刀异常
    public static final int AUTO_CUTTER_ERROR = 4;
    // 不可恢复异常
    public static final int UNRECOVERABLE_ERROR = 5;
    // 未知
    public static final int UNKNOWN = -1;


}
