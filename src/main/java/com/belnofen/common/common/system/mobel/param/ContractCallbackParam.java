package com.belnofen.common.common.system.mobel.param;

import com.belnofen.common.model.http.base.BaseParam;

public class ContractCallbackParam extends BaseParam {
}
