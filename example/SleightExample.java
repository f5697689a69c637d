// The start: Sleight loaded through its fabric.mod.json entrypoints on the stand-in game (stubs/), one player with the wand.

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import sleight.SleightItems;
import sleight.client.ClientConfig;
import sleight.config.SleightConfig;

public final class SleightExample {
	public static void main(String[] args) {
		FabricLoader loader = FabricLoader.getInstance();
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

		MinecraftServer server = new MinecraftServer(false);
		server.start();
		SleightConfig config = SleightConfig.get();
		System.out.printf("config loaded from %s: snapRange=%s snapCooldownTicks=%s tetherCooldownTicks=%s tetherLevelCost=%s blacklist=%s%n",
				loader.getConfigDir().resolve("sleight.json"), config.snapRange, config.snapCooldownTicks,
				config.tetherCooldownTicks, config.tetherLevelCost, config.entityBlacklist);

		class_3218 overworld = server.method_3847(MinecraftServer.OVERWORLD);
		class_3222 player = new class_3222(overworld);
		player.method_31548().setStack(0, new class_1799(SleightItems.WAND_OF_DISPLACEMENT));
		server.join(player, class_310.method_1551());
		System.out.printf("player joined at %s; the client got the config: snapRange=%s%n",
				player.method_19538(), ClientConfig.snapRange);
		for (int i = 0; i < 5; i++) {
			server.tick();
		}
		System.out.println("ticks run: " + server.method_3780());
		server.stop();
	}
}
