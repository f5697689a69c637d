/*
 * Hooks Minecraft's first-person held-item rendering. When the stack being drawn is the wand,
 * WandAnimation transforms the matrix stack just before the item itself is drawn, using the
 * frame's tickDelta. Any other stack renders untouched.
 */
package sleight.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sleight.SleightItems;
import sleight.client.WandAnimation;

/** Plays the wand's first-person thrust and lurch on the held wand's matrices. */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class HeldItemRendererMixin {
    /**
     * The hook runs right before each call to method_3233 inside method_3228. At that point the
     * matrices already hold the hand's transforms, so WandAnimation's changes are added on top of
     * them and apply to the item draw that follows.
     */
    @Inject(method = "method_3228(Lnet/minecraft/class_742;FFLnet/minecraft/class_1268;FLnet/minecraft/class_1799;FLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_759;method_3233(Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V"))
    private void sleight$animateWand(class_742 player, float tickDelta, float pitch, class_1268 hand,
            float swingProgress, class_1799 stack, float equipProgress, class_4587 matrices,
            class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // method_31574 checks the stack's item against the registered wand, so other items and an
        // empty hand skip the animation.
        if (stack.method_31574(SleightItems.WAND_OF_DISPLACEMENT)) {
            WandAnimation.apply(matrices, tickDelta);
        }
    }
}
