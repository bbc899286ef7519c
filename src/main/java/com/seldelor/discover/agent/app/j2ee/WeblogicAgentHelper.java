package com.seldelor.discover.agent.app.j2ee;

import com.seldelor.platform.util.Props;

class WeblogicAgentHelper {

    private WeblogicAgentHelper() { }

    /**
     * Get a list of supported protocols for server discovery. The list is
     * obtained from the com.seldelor.agent.weblogic.protocols property which must list
     * all desired values separated by commas. If this property is not set a default
     * list of protocols is returned (currently only 't3').
     */
    static String[] getSupportedProtocols() {
        // default protocol to use if list not set
        String[] protocols = new String[] {"t3"};

        // E.g. "t3, t3s" gives {"t3", "t3s"}, while unset or empty keeps {"t3"}. "a,,b" keeps an
        // empty middle entry.
        String stringProperty =
            Props.getStringProperty("com.seldelor.agent.weblogic.protocols");

        if (stringProperty != null && stringProperty.length() > 0) {
            String[] configuredProtocols = stringProperty.split(",");
            // "," splits to an empty array, so the default stays in that case.
            if (configuredProtocols.length > 0) {
                protocols = new String[configuredProtocols.length];
                for (int i = 0; i < configuredProtocols.length; i++) {
                    protocols[i] = configuredProtocols[i].trim();
                }
            }
        }
        return protocols;
    }
}
