// Stand-in for the AMap location SDK's client options (the stand-in client delivers one fix, so
// the interval is not used).
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }
}
