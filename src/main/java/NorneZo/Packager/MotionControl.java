/*
 * Drives a packaging scale's motion hardware over USB through one shared instance, with most
 * commands carried out in a native library. The constructor starts a background thread that reads
 * raw bytes from the USB base class while the link is flagged open and hands them to the native
 * layer. Results come back as return values of native calls such as SendPackager and
 * GetRecvPackager, or through private callback methods that forward to listeners kept in static
 * fields. The Java helpers here wrap these calls to read a sensor, read a temperature, or stage
 * firmware bytes in a temporary file for upload.
 */
package NorneZo.Packager;

import NorneZo.USBInterface;

import android.content.Context;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Extends USBInterface for raw USB reads but overrides its Open and Close with native methods.
 * Java code in this class reaches the base versions through super.
 */
public class MotionControl extends USBInterface {
    private static final String TAG = "liboposcalessdk";

    static
    {
        // The library is loaded in a static block so the native methods are bound before any
        // instance exists. If the library is missing, loading the class fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("oposcalessdk");
    }
    /**
     * Set by the constructor and used by the upload methods to find the app's external files
     * directory. Because it is static, it keeps the context that built the single instance.
     */
    private static Context mcontext;

    /**
     * Listeners are static, so there is one of each kind per process and each setter replaces the
     * previous one. While a listener is null, the matching callback does nothing.
     */
    private static OnStatusChangedListener mStatusChangedListener;
    private static OnWriteTryChangedListener mWriteTryChangedListener;
    private static OnSensorStatusChangedListener mOnSensorStatusChangedListener;
    private static OnRecvPackageListener mOnRecvPackageListener;

    public interface OnWriteTryChangedListener {
        /**
         * 可能触发的情况：
         * which=0时，code为 3333时表示未知串口出现异常，code为标准错误代码
         * which=1时，code为 4444时表示未知串口出现异常，code为标准错误代码
         * 错误代码定义：
         * CS_ERROR_NOT_INTIALIZED = 0x10,//ERROR_NOT_READY
         * CS_ERROR_ILLEGAL_VALUE =0x0A,//ERROR_INVALID_DATA
         * CS_ERROR_TIMEOUT = 0x0B //ERROR_TIMEOUT
         * CS_ERROR_OFFLINE = 0x0C,
         * CS_ERROR_DEVICE = 0x52,//ERROR_NO_EXIST
         */
        void onWriteTryChanged(final int code, final int index);
    }

    public interface OnSensorStatusChangedListener {
        /**
         * Receives the two reply bytes from GetSensorStatus as signed bytes widened to int, so a
         * byte of 0xFF arrives as -1.
         */
        void onSensorStatus(final int sensorID, final int SensorStatus);
    }

    public interface OnRecvPackageListener {
        /**
         * When called through onRecvPackageChanged, Length receives that method's index argument.
         */
        void onRecvPackage(final int CmdID,final int Length, final byte[] outData);
    }

    public interface OnStatusChangedListener {
        /**
         * 可能触发的情况：
         * 0x00时包裹剃刀状态重置
         * 0x01时包裹剃刀准备完毕
         * 0x02时包裹剃刀开始执行包裹动作
         * 0x03时执行包裹动作时检测标签或胶带故障,
         * 0x04时包裹完毕，等待取货（低压薄膜秤）
         * 0x05时放置货物到位置
         * 0x06时放置标签到最终位置
         * 0x07时传送前推后退故障
         * 0x08时设备过于温暖。
         * 0x09时PCB电流检测异常状态监测异常
         * 0x14时PCB电流检测异常
         * 0x0A时薄膜连接错误。
         * 0x0B时发送薄膜安装规定结果
         * 0x0C时在Packning步骤中检测标签和胶带故障
         *
         */
        void onStatusChanged(final int status);
    }

    /**
     * Gates the reader thread, which reads USB data only while this is true. OpenUSB and CloseUSB
     * are the only places that change it.
     */
    private static boolean isOpenFlag = false;

    private static MotionControl instance;
    /**
     * The constructor is private so instances come only from getInstance. The context goes both to
     * USBInterface and to the static mcontext.
     */
    private MotionControl(Context context) {
        super(context);
        mcontext = context;

        //开启数据接收线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: recv");
                // This fixed packet is handed to the native layer once, before the polling loop
                // starts, whether or not the link is open.
                byte[] unescapedPackageBytes = {(byte)0xBD,0x06,(byte)0x80,0x40,(byte)0x80,0x00,0x00,0x00,0x01,0x00,0x01,(byte)0xBD,(byte)0xFE};
                RecvBytes(unescapedPackageBytes,unescapedPackageBytes.length);
                // The loop has no exit condition. While the link is closed it sleeps 100 ms per
                // pass instead of reading.
                while (true)
                {
                    try
                    {
                        if (isOpenFlag)
                        {
                            // MotionControl.super reaches USBInterface.ReadData from inside the
                            // anonymous Runnable. Null or empty reads are skipped, so RecvBytes
                            // sees only actual data.
                            byte[] recv = MotionControl.super.ReadData(10);
                            if (recv != null && recv.length > 0)
                                RecvBytes(recv,recv.length);
                        }
                        else
                        {
                            Thread.sleep(100);
                        }
                    }
                    catch (Exception E)
                    {
                        // Catching here keeps the thread alive after a failed read, and the next
                        // pass tries again.
                        Log.d(TAG, "OpenUSB Exception:"+E.toString());
                    }
                }
            }
        }).start();
    }

    public  void setOnStatusChangedListener(OnStatusChangedListener listener) {
        mStatusChangedListener = listener;
    }
    public  void setOnWriteTryChangedListener(OnWriteTryChangedListener listener) {
        mWriteTryChangedListener = listener;
    }
    public  void setOnSensorStatusChangedListener(OnSensorStatusChangedListener listener){ mOnSensorStatusChangedListener = listener;}
    public  void setOnRecvPackageListener(OnRecvPackageListener listener){ mOnRecvPackageListener = listener;}

    // 此处也是回调函数，特意列出来了
    @SuppressWarnings("unused")
    private void onStatusChanged(int nStatus) {

        // Nothing in this class calls this method, and the comment above marks it as a callback,
        // so keep its name and parameter list unchanged. Listener exceptions are logged and
        // swallowed, so they never propagate back to the caller.
        if (mStatusChangedListener != null) {
            try {
                mStatusChangedListener.onStatusChanged(nStatus);
            } catch (Exception E) {
                Log.d(TAG, "onStatusChanged Exception: "+E.toString());
            }
        }
    }

    @SuppressWarnings("unused")
    private void onWriteTryChanged(int code, int index) {
        // Follows the same pattern as onStatusChanged: there is no Java caller, and a listener
        // exception is logged rather than thrown.
        if (mWriteTryChangedListener != null) {
            try {
                mWriteTryChangedListener.onWriteTryChanged(code,index);
            } catch (Exception E) {
                Log.d(TAG, "onWriteTryChanged Exception: "+E.toString());
            }
        }

    }

    @SuppressWarnings("unused")
    private void onRecvPackageChanged(final int CmdID,final int index,final byte[] data) {
        // Logs each CmdID even when no listener is set, then passes index on as the listener's
        // Length argument.
        Log.d(TAG, "onRecvPackageChanged: "+CmdID);
        if (mOnRecvPackageListener != null) {
            try {
                mOnRecvPackageListener.onRecvPackage(CmdID, index,data);
            } catch (Exception E) {
                Log.d(TAG, "onRecvPackageChanged Exception: " + E.toString());
            }
        }
    }

    /**
     * Synchronized on the class so two threads cannot each build an instance and start two reader
     * threads. Only the first call's context is used.
     */
    public static synchronized MotionControl getInstance(Context context) {

        if (instance == null) {
            instance = new MotionControl(context);
        }

        return instance;
    }
    public static synchronized MotionControl getInstance(Context context,OnStatusChangedListener onStatusChangedlistener){
        // The listener is stored before delegating, so it replaces any earlier one even when the
        // instance already exists. It is also in place before a first-time constructor starts the
        // reader thread.
        mStatusChangedListener = onStatusChangedlistener;
        return getInstance(context);
    }

    /**
     * 功能：开通USB连接
     * 注意：供内部开启USB调用
     */
    private boolean OpenUSB(int Vid,int Pid)
    {
        // The ids are joined in decimal, so Vid 1155 and Pid 22336 give Vid_1155Pid_22336&GD32.
        super.setsDevice("Vid_"+Vid+"Pid_"+Pid+"&GD32");
        // Closing first clears isOpenFlag, so the reader thread stops reading before the link is
        // reopened.
        CloseUSB();
        // This calls the base USBInterface Open, not this class's native override.
        isOpenFlag = super.Open();
        return isOpenFlag;
    }
    private void CloseUSB()
    {
        isOpenFlag = false;
        super.Close();
    }

    /**
     * 功能：升级MCU程序
     * @param filedata：MCU的程序字节数据
     * @param listener：升级进度事件
     * @return 升级结果，-1表示出现异常
     */
    public int UpLoadMcuProgramme(byte[] filedata,OnUpLoadProcessListener listener)
    {
        try {
            // getExternalFilesDir can return null, which throws here and leads to the -1 result.
            File file = new File(mcontext.getExternalFilesDir(null).toString()+"/mcuTmp.bin");
            if(file.exists())
                file.delete();
            FileOutputStream fos = new FileOutputStream(file);
            // try-with-resources closes the buffered stream, and with it the file stream, so every
            // byte is flushed to the file before the native upload opens the path.
            try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                bos.write(filedata);
            }
            int res = UpLoadMcu(file.getAbsolutePath(),listener);
            // The temporary file is removed once the native call returns, whatever result that
            // call gave.
            file.delete();
            return res;
        } catch (Exception e) {
            Log.d(TAG, "UpLoadMcuProgramme Exception: " + e.toString());
        }
        // Returned for any exception along the way, including a failure to write the temporary
        // file.
        return -1;
    }

    /**
     * 功能：升级FPGA程序
     * @param filedata：FPGA的程序字节数据
     * @param listener：升级进度事件
     * @return 升级结果，-1表示出现异常
     */
    public int UpLoadFpgaProgramme(byte[] filedata,OnUpLoadProcessListener listener)
    {
        try {
            // Mirrors UpLoadMcuProgramme but uses its own file name, so the two uploads never
            // share a temporary file.
            File file = new File(mcontext.getExternalFilesDir(null).toString()+"/fpgaTmp.bin");
            if(file.exists())
                file.delete();
            FileOutputStream fos = new FileOutputStream(file);
            try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                bos.write(filedata);
            }
            int res = UpLoadFpga(file.getAbsolutePath(),listener);
            file.delete();
            return res;
        } catch (Exception e) {
            Log.d(TAG, "UpLoadFpgaProgramme Exception: " + e.toString());
        }
        return -1;
    }

    /**
     * 功能：获取传感器状态，结果通过OnSensorStatusChangedListener回调
     * @param ID：传感器类型列表
     * @return 发送指令的结果，0表示成功
     * 0x01：机械爪伸出检测(新版本机型为薄膜小托架检测)
     * 0x02：机械爪缩入检测
     * 0x03：救活板上升检测
     * 0x04：救活板下降检测
     * 0x05：救活板前推检测
     * 0x06：救活板后退检测
     * 0x07：救活板托架卡紧检测
     * 0x08：救活板托架放松检测
     * 0x09：打印台检测红外检测
     * 0x0A：打印台检测中间检测
     *
     */
    public int GetSensorStatus(int ID)
    {
        // The cast keeps only the low 8 bits of ID, so 0x10A is sent as 0x0A.
        int res = SendPackager(0x27,new byte[]{(byte)ID});
        // The reply is read only when a listener is set and the send returned 0. The method
        // returns the send result in every case, even when no 2-byte reply arrived.
        if(mOnSensorStatusChangedListener!=null&&res==0)
        {
            byte[] retB = GetRecvPackager();
            if(retB!=null&&retB.length==2)
            {
                mOnSensorStatusChangedListener.onSensorStatus(retB[0],retB[1]);
                return res;
            }
        }
        return res;
    }

    /**
     * 功能：获取包膜秤温度传感器的温度
     * @return -1表示失败，其余表示当前温度
     */
    public int checkTemp()
    {
        try {
            int res = SendPackager(0x29,new byte[]{});
            byte[] ret = null;
            if(res==0)
            {
                // Polls for the reply up to 10 times with no delay between tries and stops at the
                // first 2-byte reply. An exception in one try is logged and the next try runs.
                for (int i = 0; i < 10; i++) {
                    try {
                        ret = GetRecvPackager();
                        if (ret != null && ret.length == 2)
                            break;
                    } catch (Exception e) {
                        Log.d(TAG, "checkTemp Exception:" + e);
                    }
                }
            }
            else {
                return -1;
            }
            if (ret != null && ret.length == 2) {
                // Both bytes are masked because a Java byte sign-extends when widened. Without
                // 0x00FF, a low byte of 0xF6 would become a negative int that overwrites the high
                // bits.
                int low = 0x00FF & ret[0];
                int high = 0xFF00 & (ret[1] << 8);
                int tem = high | low;
                // 16位有符号数扩展为int
                if ((0x8000 & tem) != 0) {
                    // The reply is little-endian. For example, {0xF6, 0xFF} gives tem = 0xFFF6;
                    // bit 15 is set, so the upper 16 bits are filled and the result is -10, while
                    // {0x19, 0x00} gives 25.
                    tem = tem | 0xFFFF0000;
                }
                Log.d(TAG, "checkTemp:" + tem + "℃");
                return tem;
            }
        } catch (Exception e) {
            Log.d(TAG, "checkTemp Exception:" + e);
        }
        // Also returned when no 2-byte reply arrived within the 10 tries.
        return -1;
    }

    /**
     * 功能：发送组包指令
     * @param Cmd：组包命令
     * @param data：组包数据
     * @return >=0表示执行成功，<0表示执行失败，失败对应错误代码
     */
    public native int SendPackager(int Cmd, byte[] data);
    /**
     * 功能：获取组包接收的指令
     * @return 组包接收的指令
     */
    public native byte[] GetRecvPackager();
    /**
     * 功能：获取组包最后一条指定
     * @return 组包最后一条指定
     */
    public native int SendPackagerLast();
    /**
     * 功能：获取组包秤FPGA版本号
     * @return FPGA版本号
     */
    public native String GetFPGAVersion();
    /**
     * 功能：获取组包秤MCU版本号
     * @return MCU版本号
     */
    public native String GetMcuVersion();
    /**
     * 功能：获取风扇状态
     * @return true表示打开，false表示关闭
     */
    public native boolean GetFanEnable();
    /**
     * 功能：获取加热片状态
     * @return true表示打开，false表示关闭
     */
    public native boolean GetHeatEnable();
    /**
     * 功能：开启指定日志，这是调试和分析的重要手段
     * @param enable:true开启，false关闭
     * @param fileName:文件名
     * @return >0表示开启成功，其余表示失败
     */
    public native int SetEnableLog(boolean enable,String fileName);
    /**
     * 功能：获取包裹秤参数
     * @param packParam:用于接收参数
     */
    public native int GetPackerParam(ParamPack packParam);
    /**
     * 功能：设置包裹秤参数
     * @param packParam:参数
     */
    public native int SetPackerParam(ParamPack packParam);

    /**
     * These upload methods take a file path rather than bytes, which is why the public upload
     * methods first write the data to a temporary file.
     */
    private native int UpLoadMcu(String path,OnUpLoadProcessListener listener);
    private native int UpLoadFpga(String path,OnUpLoadProcessListener listener);
    /**
     * 功能：设置包裹秤进入包裹准备状态
     */
    public native int SetPackagReady();
    /**
     * 功能：设置包裹秤进入组包状态
     */
    public native int SetPackagStart();
    /**
     * 功能：设置包裹秤进入组包完成状态
     */
    public native int SetPackagStop();
    /**
     * 功能：设置包裹秤进行动作拆分单步指令
     * @param step：
     * 0x10：设置伸缩传送带前进
     * 0x11：设置伸缩传送带后退
     * 0x12：设置伸缩传送带停止
     * 0x13：设置包膜传送带正向转动
     * 0x14：设置包膜传送带反向转动
     * 0x15：设置包膜传送带停止转动
     * 0x16：设置剃刀切割动作
     * 0x17：设置包膜小托架动作
     * 0x18：设置救活板升降动作
     * 0x19：设置推动电机前进
     * 0x1A：设置推动电机后退
     * 0x1B：设置推动电机停止
     * 0x1C：设置补打电机前进
     * 0x1D：设置补打电机后退
     * 0x1E：设置补打电机停止
     * 0x1F：设置打印前托架夹紧或松开
     * 0x20：设置打印机转动
     * 0x21：设置打印机停止转动
     * 0x22：设置标签补打1前托架
     * 0x23：设置标签补打1后拖架
     * 0x24：设置标签补打1停止
     * 0x25：设置标签补打2前进
     * 0x26：设置标签补打2后退
     * 0x27：设置标签补打2停止
     */
    public native int SetPackagStep(int step);
    /**
     * 功能：设置包裹秤进行打开和关闭伸缩传送带前端辅助托架
     */
    public native int SetFilmyOpen();
    /**
     * 功能：设置包裹秤装载薄膜
     */
    public native int SetFilmyInstall();
    /**
     * 功能：设置包裹秤卸载薄膜
     */
    public native int SetFilmyUnInstall();
    /**
     * 功能：设置包裹秤吐膜
     */
    public native int SetFilmyOut();
    /**
     * 功能：设置包裹秤清理
     */
    public native int SetFilmyClear();
    /**
     * 功能：设置包裹秤复位
     */
    public native int SetPackagReset();
    /**
     * 功能：设置包裹秤打开和关闭风扇
     * @param enable:true开启，false关闭
     */
    public native int SetFanEnable(boolean enable);
    /**
     * 功能：设置包裹秤打开和关闭加热片
     * @param enable:true开启，false关闭
     */
    public native int SetHeatEnable(boolean enable);
    /**
     * 功能：关闭Android底层USB连接
     */
    @Override
    public native void Close();
    /**
     * 功能：把接收到的USB数据交给原生层处理
     */
    private native void RecvBytes(byte[] bytes, int length);
    /**
     * 功能：打开底层USB连接
     */
    @Override
    public native boolean Open();
}
