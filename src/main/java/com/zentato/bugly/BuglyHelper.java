/*
 * Sets up crash reporting so that only the app's main process uploads reports. initBugly reads the
 * current process name through getProcessName, compares it with the package name, and hands the
 * result to the reporter's strategy before initialising.
 */
package com.zentato.bugly;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class BuglyHelper {

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        String processName = null;
        try {
            // The first line of cmdline holds the process name, and trim also strips trailing NUL
            // characters, since they fall below U+0020.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
            processName = line;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return processName;
    }

    public static void initBugly(Context context, String appId) {
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // A null name counts as the main process, so uploads stay on when the name cannot be read;
        // any other name turns them off.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, appId, false, strategy);
    }


}
