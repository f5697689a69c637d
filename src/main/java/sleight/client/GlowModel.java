package sleight.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_1087;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import sleight.Sleight;

/**
 * The wand's extra glow model, loaded alongside the regular models.
 */
@Environment(EnvType.CLIENT)
public final class GlowModel {
	private static final class_2960 ID = Sleight.id("item/wand_of_displacement_glow");

	private GlowModel() {
	}

	static void register() {
		ModelLoadingPlugin.register(pluginContext -> pluginContext.addModels(ID));
	}

	/** The baked glow model, or null while the model manager is not available. */
	public static class_1087 get() {
		class_310 client = class_310.method_1551();
		if (client.method_1554() == null) {
			return null;
		}
		return client.method_1554().getModel(ID);
	}
}
