// Stand-in for the scale's weighing-module SDK (NorneZo.ScalesOS), which talks to the load cell over a
// serial port on the device: a simulated module whose gross weight and stability a run or a test sets
// (setSimulatedWeight); zero, tare, exit tare and preset tare act on what it reports, and each that
// succeeds reports the new reading, as the module's stream would. It keeps the wind level and the
// reference / use gravity it is set to (getWindLevel, getGravity). Return codes: 1 = success, else
// the module's error codes (0x8000 out of range, 0x8100 unstable, 0x8300 in tare mode).
package NorneZo.ScalesOS;

import android.content.Context;

import java.io.File;

public final class ScalesSDK {
    /** One reading: net weight in kg and "Stable", "Unstable" or "Flow" (over capacity). */
    public static final class WeightResult {
        private final double netWeight;
        private final String status;

        WeightResult(double netWeight, String status) {
            this.netWeight = netWeight;
            this.status = status;
        }

        public double getNetWeight() {
            return netWeight;
        }

        public String getStatus() {
            return status;
        }
    }

    public interface WeightChangedListener {
        void onWeightChanged(WeightResult result);
    }

    /** Capacity of the simulated load cell in kg; above it the status is "Flow". */
    private static final double CAPACITY = 30.0;

    private static ScalesSDK instance;

    private boolean open;
    private double gross;
    private boolean stable = true;
    private double zeroOffset;
    private double tare;
    private int referenceGravity;
    private int useGravity;
    private int windLevel;
    private WeightChangedListener listener;

    private ScalesSDK() {
    }

    public static synchronized ScalesSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ScalesSDK();
        }
        return instance;
    }

    public String getVersion() {
        return "SIM-1.0";
    }

    public synchronized boolean Open(File port) {
        // The port is ignored and opening always succeeds, whereas the module's SDK opens it as
        // its serial port.
        open = true;
        return true;
    }

    public synchronized void Close() {
        open = false;
    }

    /** Sets what the load cell weighs (kg) and whether the reading has settled, and reports it. */
    public void setSimulatedWeight(double grossKg, boolean isStable) {
        WeightChangedListener l;
        WeightResult result;
        synchronized (this) {
            gross = grossKg;
            stable = isStable;
            l = listener;
            result = GetResult();
        }
        if (l != null) {
            l.onWeightChanged(result);
        }
    }

    public synchronized WeightResult GetResult() {
        double zeroed = gross - zeroOffset;
        String status = zeroed > CAPACITY ? "Flow" : (stable ? "Stable" : "Unstable");
        return new WeightResult(Math.round((zeroed - tare) * 1000) / 1000.0, status);
    }

    public synchronized void setWeightChangedListener(WeightChangedListener listener) {
        this.listener = listener;
    }

    /** Reports the reading after a command that changed it; returns success. */
    private int report() {
        if (listener != null) listener.onWeightChanged(GetResult());
        return 1;
    }

    /** Zero: only on a stable reading with no tare, like the module. */
    public synchronized int Zero() {
        if (!stable) return 0x8100;
        if (tare != 0) return 0x8300;
        zeroOffset = gross;
        return report();
    }

    /** Tare: the current stable, positive gross weight becomes the tare. */
    public synchronized int Tare() {
        double zeroed = gross - zeroOffset;
        if (!stable) return 0x8100;
        if (zeroed <= 0) return 0x8000;
        tare = zeroed;
        return report();
    }

    /** Preset tare in grams. */
    public synchronized int PreTare(int grams) {
        if (grams < 0 || grams / 1000.0 > CAPACITY) return 0x8000;
        tare = grams / 1000.0;
        return report();
    }

    public synchronized int ExitTare() {
        tare = 0;
        return report();
    }

    /** Reference and use gravity in m/s² × 1 000 000. */
    public synchronized int SetGravity(int reference, int use) {
        referenceGravity = reference;
        useGravity = use;
        return 1;
    }

    public synchronized int[] getGravity() {
        return new int[]{referenceGravity, useGravity};
    }

    public synchronized int getWindLevel() {
        return windLevel;
    }

    public synchronized int SetWindLevel(int level) {
        if (level < 0) return -1;
        windLevel = level;
        return 1;
    }

    public synchronized int FallRehab() {
        zeroOffset = 0;
        return 1;
    }
}
