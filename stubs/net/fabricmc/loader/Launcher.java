// Fabric Loader stand-in: starts the entrypoints that fabric.mod.json names; it weaves no mixins.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public class Launcher {
	public static void main(String[] args) throws Exception {
		JsonObject entrypoints = new JsonParser()
				.parse(new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		for (JsonElement main : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(main)).onInitialize();
			System.out.println("Started main entrypoint " + main.getAsString());
		}
		// Client entrypoints always run here, right after the main ones, while Fabric Loader runs
		// them only on a client.
		for (JsonElement client : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(client)).onInitializeClient();
			System.out.println("Started client entrypoint " + client.getAsString());
		}
	}

	private static Object create(JsonElement name) throws Exception {
		return Class.forName(name.getAsString()).getConstructor().newInstance();
	}
}
