/*
 * Detects NEON SIMD support by scanning /proc/cpuinfo for the first line that starts with
 * "features" and checking its space-separated tokens for "neon" or "asimd". Any exception while
 * opening or reading the file is logged and treated as unsupported.
 */
package com.alibaba.security.common.utils;

import com.alibaba.security.common.log.Logging;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * CPU工具类
 */
public final class CpuUtils {

    private static final String TAG = "CpuUtils";

    /**
     * 当前CPU是否支持NEON
     */
    public static boolean getSupportNEON() {
        try {
            InputStream inputStream = new FileInputStream("/proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(ir);
            try {
                String featuresPrefix = "features";
                while (true) {
                    String line;
                    if ((line = br.readLine()) == null) {
                        break;
                    }
                    // Trimming and lowercasing let a line such as "Features : fp asimd" match the
                    // prefix and split into tokens that include "asimd".
                    String name = line.trim().toLowerCase();
                    if (name.startsWith(featuresPrefix)) {
                        String[] featureNames = name.split(" ");
                        for (String featureName : featureNames) {
                            if (featureName.contains("neon")) {
                                return true;
                            } else if ("asimd".equals(featureName)) {
                                return true;
                            }
                        }
                        // Only the first features line is examined; if it lists neither name, the
                        // scan stops and the method returns false.
                        break;
                    }
                }
            } finally {
                // This also runs on the early return, so the file is closed whether or not a match
                // was found.
                br.close();
                ir.close();
                inputStream.close();
            }
        } catch (Exception e) {
            Logging.e(TAG, e);
        }
        return false;
    }

}
