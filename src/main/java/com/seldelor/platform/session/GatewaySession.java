package com.seldelor.platform.session;

// PLACEHOLDER: signatures only, to be written
public abstract class GatewaySession extends Session {
}
