/*
 * Finds a process's name from its pid by reading the first line of the kernel file
 * /proc/<pid>/cmdline. Any failure returns null, and the reader is always closed.
 */
package com.torroria.ylgj.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessUtils {
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // Arguments in cmdline are separated by NUL characters. trim removes trailing NULs,
            // since it strips every character at or below a space. It does not split on interior
            // NULs.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // This is null when the file is empty, because readLine returns null at end of stream.
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
