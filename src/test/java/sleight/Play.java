package sleight;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The tests' share of the host's part: the mod loaded once through its entrypoints, a server, a player with the wand. */
final class Play {
	private static boolean booted;

	private Play() {
	}

	/**
	 * Every server() and ConfigTest start() calls this; the flag runs each entrypoint once per
	 * JVM.
	 */
	static synchronized void boot() {
		if (!booted) {
			booted = true;
			// Main entrypoints run before client ones.
			FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
			FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		}
	}

	static MinecraftServer server() {
		boot();
		// Each call makes a new integrated (non-dedicated) server with its own world.
		MinecraftServer server = new MinecraftServer(false);
		server.start();
		return server;
	}

	static class_3218 overworld(MinecraftServer server) {
		return server.method_3847(MinecraftServer.OVERWORLD);
	}

	/** A player joined from the client, at the origin with the wand in hand. */
	static class_3222 player(MinecraftServer server) {
		class_3222 player = new class_3222(overworld(server));
		// The wand goes into slot 0 before join, so it is in hand when the join runs.
		player.method_31548().setStack(0, new class_1799(SleightItems.WAND_OF_DISPLACEMENT));
		return server.join(player, class_310.method_1551());
	}

	static class_1799 wand(class_3222 player) {
		return player.method_5998(class_1268.MAIN_HAND);
	}
}
