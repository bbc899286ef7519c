package com.seldelor.discover.agent.messages;

import com.seldelor.platform.util.InterMessageUtils;

/**
 * The agents' messages, from the bundle of the same name beside this class.
 */
public class DiscoverAgentLocalizedMessages {
	private DiscoverAgentLocalizedMessages() {
	}

	public static String getString(String key) {
		return InterMessageUtils.getFormattedString(DiscoverAgentLocalizedMessages.class, key, null);
	}

	public static String getFormattedString(String key, Object[] args) {
		return InterMessageUtils.getFormattedString(DiscoverAgentLocalizedMessages.class, key, args);
	}
}
