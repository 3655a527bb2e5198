package com.belnofen.common.common.system;

/**
 * Service of the update host UpdateModel is built with; the check itself goes through SystemModel
 * and the Pgyer SDK, so no call is declared here.
 */
public interface UpdateApi {
}
