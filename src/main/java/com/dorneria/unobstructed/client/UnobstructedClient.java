/*
 * Client-side entry point for the mod, whose initializer does nothing.
 */
package com.dorneria.unobstructed.client;

import net.fabricmc.api.ClientModInitializer;

public class UnobstructedClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
