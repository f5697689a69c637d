/*
 * Checks how the server loads sleight.json: with no file or an unparsable one it takes defaults
 * that depend on whether the server is dedicated and writes them back, and with a valid file it
 * uses the file's values and sends them to a client when a player joins. Every test and every
 * start() deletes the file, so no test sees another's config.
 */
package sleight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

import sleight.client.ClientConfig;
import sleight.config.SleightConfig;

class ConfigTest {
	/**
	 * The same path the mod reads and writes, inside Fabric's config directory.
	 */
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("sleight.json");

	@AfterEach
	void backToDefaults() throws IOException {
		Files.deleteIfExists(FILE);
	}

	/** Starts a server on {@code json} as the config file, or on none. */
	private static MinecraftServer start(String json, boolean dedicated) throws IOException {
		// Boots first so the entrypoints have run once before any server exists; the file is then
		// always deleted, so a null json means no file at all.
		Play.boot();
		Files.deleteIfExists(FILE);
		if (json != null) {
			Files.createDirectories(FILE.getParent());
			Files.writeString(FILE, json);
		}
		MinecraftServer server = new MinecraftServer(dedicated);
		server.start();
		return server;
	}

	@Test
	void aMissingOrBrokenFileGivesTheDefaultsForTheKindOfServer() throws IOException {
		start(null, false);
		assertTrue(SleightConfig.get().allowPlayerSwap);
		// A dedicated server defaults to no player swapping and writes that default to the file.
		start(null, true);
		assertFalse(SleightConfig.get().allowPlayerSwap);
		assertFalse(JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().get("allowPlayerSwap").getAsBoolean());

		// Truncated JSON cannot be parsed, so the defaults apply and the file is rewritten with
		// snapRange 32.
		start("{\"snapRange\": ", false);
		assertEquals(32.0, SleightConfig.get().snapRange);
		assertEquals(32.0, JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().get("snapRange").getAsDouble());
	}

	@Test
	void theFilesValuesAreUsedAndSyncedToTheClientOnJoin() throws IOException {
		// snapCooldownTicks is absent and entityBlacklist is null; the first keeps its default of
		// 80 and the second becomes an empty list.
		MinecraftServer server = start("{\"snapRange\": 12.5, \"allowPlayerSwap\": false, \"entityBlacklist\": null}", false);
		SleightConfig config = SleightConfig.get();
		assertEquals(12.5, config.snapRange);
		assertEquals(80, config.snapCooldownTicks);
		assertEquals(List.of(), config.entityBlacklist);

		// Joining a player is what sends the config; the client keeps the blacklist as a set.
		Play.player(server);
		assertEquals(12.5, ClientConfig.snapRange);
		assertFalse(ClientConfig.allowPlayerSwap);
		assertEquals(Set.of(), ClientConfig.entityBlacklist);
	}
}
