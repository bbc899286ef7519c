package com.seldelor.platform.session;

/**
 * A session that reaches its host through a gateway host.
 */
public abstract class GatewaySession extends Session {
}
