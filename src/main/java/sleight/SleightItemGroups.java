/*
 * Registers a creative tab whose icon and only entry are the wand.
 */
package sleight;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * The Sleight creative tab.
 */
public final class SleightItemGroups {
	/** The group's registry key. */
	public static final class_5321<class_1761> SLEIGHT = class_5321.method_29179(class_7924.field_44688, Sleight.id("sleight"));

	private SleightItemGroups() {
	}

	static void register() {
		// The icon supplier and the entries callback are lambdas, so the wand is read when the tab
		// is built, not when this registration runs.
		class_2378.method_39197(class_7923.field_44687, SLEIGHT, FabricItemGroup.builder()
				.method_47320(() -> new class_1799(SleightItems.WAND_OF_DISPLACEMENT))
				.method_47321(class_2561.method_43471("itemGroup.sleight"))
				.method_47317((context, entries) -> entries.method_45421(SleightItems.WAND_OF_DISPLACEMENT))
				.method_47324());
	}
}
