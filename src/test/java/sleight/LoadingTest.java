/*
 * Checks that booting the mod through its entrypoints registers the wand item, three data
 * components, four sounds, the item group showing the wand, and two payload types that survive a
 * round trip, and that starting a server writes the default config file.
 */
package sleight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_7923;
import net.minecraft.class_9129;

import sleight.config.SleightConfig;
import sleight.net.ConfigSyncPayload;
import sleight.net.SwapFxPayload;

class LoadingTest {
	@Test
	void theMainEntrypointRegistersTheModAndTheServerWritesItsConfig() throws Exception {
		Path config = FabricLoader.getInstance().getConfigDir().resolve("sleight.json");
		// Deleted first so the file read at the end must have been written by this server start.
		Files.deleteIfExists(config);
		// Play.server() also runs the entrypoints, once, before starting the server.
		Play.server();

		assertSame(SleightItems.WAND_OF_DISPLACEMENT, class_7923.field_41178.get(Sleight.id("wand_of_displacement")));
		// The data components the wand stores: the tether and two ready-at times.
		for (String component : List.of("tether", "recall_ready_at", "snap_ready_at")) {
			assertNotNull(class_7923.field_49658.get(Sleight.id(component)), component);
		}
		for (String sound : List.of("snap", "refuse", "tether_mark", "tether_snap")) {
			assertNotNull(class_7923.field_41172.get(Sleight.id("item.wand_of_displacement." + sound)), sound);
		}
		// The group's first display stack has to be the wand.
		assertTrue(class_7923.field_44687.get(Sleight.id("sleight")).displayStacks().get(0)
				.method_31574(SleightItems.WAND_OF_DISPLACEMENT));
		// Both payload types cross the wire through the codecs registered for their ids.
		ConfigSyncPayload sync = ConfigSyncPayload.of(new SleightConfig());
		// Each payload must come back equal after passing through the codec registered for its id.
		assertEquals(sync, PayloadTypeRegistry.playS2C().transmit(new class_9129(), sync));
		assertEquals(new SwapFxPayload(1), PayloadTypeRegistry.playS2C().transmit(new class_9129(), new SwapFxPayload(1)));

		JsonObject written = JsonParser.parseString(Files.readString(config)).getAsJsonObject();
		assertEquals(32.0, written.get("snapRange").getAsDouble());
		assertEquals(80, written.get("snapCooldownTicks").getAsInt());
		// Defaults written: range 32, an 80-tick cooldown and a blacklist of three entries.
		assertEquals(3, written.getAsJsonArray("entityBlacklist").size());
	}
}
