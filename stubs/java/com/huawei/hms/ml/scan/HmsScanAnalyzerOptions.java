// Stands in for Huawei scan kit's com.huawei.hms.ml.scan.HmsScanAnalyzerOptions (SDK not served
// here): the scan's options; the app uses the defaults (every code type).
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
