package sleight;

import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/**
 * Grants the mod's advancements from code by completing their
 * {@code "code"} criterion.
 */
public final class SleightAdvancements {
	public static final String TRADING_PLACES = "trading_places";
	public static final String NOT_TODAY = "not_today";
	public static final String YOU_FIRST = "you_first";
	public static final String THE_COW_KNEW_TOO_MUCH = "the_cow_knew_too_much";
	public static final String SOMEWHERE_ELSE_ENTIRELY = "somewhere_else_entirely";

	private SleightAdvancements() {
	}

	/** Grants the named advancement to {@code player} (no-op if the advancement is unknown). */
	public static void grant(class_3222 player, String name) {
		MinecraftServer server = player.method_5682();
		if (server == null) {
			return;
		}
		class_8779 advancement = server.method_3851().method_12896(Sleight.id(name));
		if (advancement == null) {
			return;
		}
		player.method_14236().method_12878(advancement, "code");
	}
}
