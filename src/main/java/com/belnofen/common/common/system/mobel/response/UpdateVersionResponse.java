/*
 * Update-check response holding a version, a download address and a description. version can only
 * be read, while download_address and description have setters, so a caller can replace them after
 * the response is filled.
 */
package com.belnofen.common.common.system.mobel.response;

import com.belnofen.common.model.http.base.BaseResponse;

public class UpdateVersionResponse extends BaseResponse {
    private String version;
    private String download_address;
    private String description;

    public String getVersion() {
        return version;
    }

    public String getDownload_address() {
        return download_address;
    }

    public void setDownload_address(String download_address) {
        this.download_address = download_address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
