package com.seldelor.platform.model.topology.net.vip;

import com.seldelor.platform.model.topology.sys.Function;

public interface VipFunction extends Function {
	void setVips(Vip[] value);
}
