/*
 * Common entry point for the mod: it holds the mod's namespace and shared logger, and builds
 * identifiers in that namespace, while its initializer does nothing.
 */
package com.dorneria.unobstructed;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Unobstructed implements ModInitializer {
	public static final String MOD_ID = "unobstructed";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
	}

	/**
	 * Prefixes the given path with the mod namespace, so id("x") yields the identifier
	 * unobstructed:x.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
