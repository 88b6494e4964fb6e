/*
 * Static helpers offering logging entry points and a check of whether the app's own process is in
 * the background.
 */
package NorneZo;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class OPOUtil {

	public static void SetLogPath(String sPath) {
	}

	public static void WriteLog(String sText) {
	}

	/**
	 * Scans running processes for one named after the package and reports background when its
	 * importance is anything but foreground; a null list or no matching process gives false.
	 */
	public static boolean isAPPBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
		if (tasks != null) {
			for (ActivityManager.RunningAppProcessInfo taskInfo : tasks) {
				if (taskInfo.processName.equals(context.getPackageName())) {
					return taskInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}
}
