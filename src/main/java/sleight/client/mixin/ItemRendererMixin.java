/*
 * Draws an extra glow model over the wand of displacement after the item renderer has drawn the
 * item itself. It reuses the caller's pose stack, buffers, hand and overlay so the glow follows
 * the same display transform as the item drawn under it.
 */
package sleight.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_1087;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4696;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sleight.SleightItems;
import sleight.client.GlowModel;

@Environment(EnvType.CLIENT)
@Mixin(class_918.class)
public class ItemRendererMixin {
    @Inject(method = "method_23177(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;Lnet/minecraft/class_1937;III)V", at = @At("TAIL"))
    private void sleight$renderGlow(class_1309 entity, class_1799 stack, class_811 context,
            boolean leftHand, class_4587 poseStack, class_4597 bufferSource,
            class_1937 level, int light, int overlay, int seed, CallbackInfo ci) {
        // This hook runs after every item render, so every other stack returns here after only
        // this check.
        if (!stack.method_31574(SleightItems.WAND_OF_DISPLACEMENT)) {
            return;
        }
        class_1087 glow = GlowModel.get();
        // GlowModel.get() can return null, and then only the normal item is drawn.
        if (glow == null) {
            return;
        }
        // Pushed so the glow's display transform and offset stay local. The pop at the end
        // restores the stack for later rendering.
        poseStack.method_22903();
        glow.method_4709().method_3503(context).method_23075(leftHand, poseStack);
        // The transform is applied first so the model's own display settings for this context and
        // hand set the glow's position. The half-unit shift then moves the model's unit box to be
        // centred on that point.
        poseStack.method_46416(-0.5f, -0.5f, -0.5f);
        // Drawn at full brightness so the glow ignores world light.
        class_918.method_62476(context, poseStack, bufferSource, 0xF000F0, overlay,
                new int[] { -1 }, glow, class_4696.method_23678(stack), class_10444.class_10445.field_55341);
        poseStack.method_22909();
    }
}
