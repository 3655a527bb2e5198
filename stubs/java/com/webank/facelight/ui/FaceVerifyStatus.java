// Stand-in for the WeBank face SDK's verification modes.
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
