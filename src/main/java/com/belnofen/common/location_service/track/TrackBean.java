/*
 * Holds the ids of one track session (service id, terminal id, track id) plus a terminal name. Ids
 * are stored as strings through the setters and read back as long through
 * StringUtils.getLongToString, which gives callers such as the track client numeric values.
 */
package com.belnofen.common.location_service.track;

import com.belnofen.common.utils.StringUtils;

public class TrackBean {

    //猎鹰服务id
    private String sid;

    //终端id
    private String tid;

    //轨迹id
    private String trid;

    //终端名称
    private String terminalName;

    /**
     * The conversion runs on every call; the stored string itself is never changed.
     */
    public long getSid() {
        return StringUtils.getLongToString(sid);
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public long getTid() {
        return StringUtils.getLongToString(tid);
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public long getTrid() {
        return StringUtils.getLongToString(trid);
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }
}
