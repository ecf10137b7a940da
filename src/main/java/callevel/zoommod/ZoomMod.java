/*
 * Adds a configurable zoom key: while zoom is active, each client tick eases currentZoom toward a
 * target factor and writes the saved base value times that factor into the f_92068_ option.
 * Turning zoom off, or losing f_91074_ or f_91073_, restores the base value saved in originalFov.
 * The constructor defines the config and registers the handlers, clientSetup creates the key and
 * copies config values into the plain fields, and the scroll handler changes the factor while zoom
 * is on.
 */
package callevel.zoommod;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.lwjgl.glfw.GLFW;

@Mod(ZoomMod.MODID)
public class ZoomMod {
    public static final String MODID = "zoommod";
    private static KeyMapping keyZoom;
    private static boolean zoomActive = false;
    private static float currentZoom = 1.0f;
    private static float targetZoom = 1.0f;
    private static ForgeConfigSpec.DoubleValue zoomStrength;
    private static ForgeConfigSpec.DoubleValue smoothTime;
    private static ForgeConfigSpec.ConfigValue<String> zoomMode;
    private static float zoomStrengthVal = 0.3f;
    private static float smoothTimeVal = 0.15f;
    private static String zoomModeVal = "hold";
    private static long lastTickTime = 0;
    /**
     * Holds -1 while nothing is saved; a value of zero or more means a base value is saved and
     * must be restored.
     */
    private static double originalFov = -1;

    public ZoomMod() {
        // Config setup
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("Zoom Mod Configuration").push("general");
        zoomStrength = builder.comment("Zoom factor (0.1-1.0). Lower = more zoom. Can be changed with mouse wheel.").defineInRange("zoomStrength", 0.3, 0.1, 1.0);
        smoothTime = builder.comment("Smooth time in seconds (0.01-0.5). Lower = faster.").defineInRange("smoothTime", 0.15, 0.01, 0.5);
        // The validator accepts only the exact strings "hold" and "toggle".
        zoomMode = builder.comment("Zoom mode: hold or toggle.").define("zoomMode", "hold", o -> o instanceof String && (((String)o).equals("hold") || ((String)o).equals("toggle")));
        builder.pop();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, builder.build());
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        keyZoom = new KeyMapping("Zoom", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_Z, "Acme Zoom Mod");
        ClientRegistry.registerKeyBinding(keyZoom);
        // load config values
        zoomStrengthVal = (float)(double)zoomStrength.get(); // cast because config uses double
        smoothTimeVal = (float)(double)smoothTime.get();
        zoomModeVal = zoomMode.get();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Without f_91074_ or f_91073_, any saved base value is written back and the sentinel is
        // reset, so a later zoom saves a fresh one.
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            if (originalFov >= 0) mc.f_91066_.f_92068_ = originalFov;
            originalFov = -1;
            return;
        }
        if (zoomModeVal.equals("hold")) {
            zoomActive = keyZoom.m_90857_();
        } else { // toggle
            // Each true result flips zoomActive, so an even number of true results in one tick
            // leaves it unchanged.
            while (keyZoom.m_90859_()) {
                zoomActive = !zoomActive;
            }
        }
        // The base value is saved only on the first active tick, so later ticks do not save an
        // already scaled value as the base.
        if (zoomActive && originalFov < 0) {
            originalFov = mc.f_91066_.f_92068_;
        } else if (!zoomActive && originalFov >= 0) {
            mc.f_91066_.f_92068_ = originalFov;
            originalFov = -1;
        }
        targetZoom = zoomActive ? zoomStrengthVal : 1.0f;
        // simple smoothing
        long now = System.nanoTime();
        if (lastTickTime == 0) lastTickTime = now;
        // Elapsed seconds are capped at 0.05, so a long pause cannot jump the zoom in a single
        // step.
        float delta = Math.min((now - lastTickTime) / 1_000_000_000f, 0.05f);
        lastTickTime = now;
        // This gives exponential easing: with delta 0.05 and smoothTime 0.15, the factor is about
        // 0.28, so currentZoom moves from 1.0 to about 0.80 toward a target of 0.3.
        float smoothFactor = 1.0f - (float)Math.exp(-delta / smoothTimeVal);
        currentZoom += (targetZoom - currentZoom) * smoothFactor;
        // After release, currentZoom keeps easing toward 1.0 but is not applied, so the next zoom
        // may start below 1.0.
        if (zoomActive && originalFov > 0) {
            mc.f_91066_.f_92068_ = originalFov * currentZoom;
        }
    }

    @SubscribeEvent
    public void onMouseScroll(InputEvent.MouseScrollEvent event) {
        if (zoomActive) {
            double delta = event.getScrollDelta();
            if (delta != 0) {
                // Each notch moves the factor by 0.05 within 0.1 to 1.0, so 0.3 scrolled up
                // becomes 0.35. The new value is not written back to the config.
                float step = 0.05f;
                if (delta > 0) { // zoom out
                    zoomStrengthVal = Math.min(1.0f, zoomStrengthVal + step);
                } else { // zoom in
                    zoomStrengthVal = Math.max(0.1f, zoomStrengthVal - step);
                }
                targetZoom = zoomStrengthVal;
                // Cancelling the event keeps the scroll from reaching other handlers while zoom is
                // on.
                event.setCanceled(true);
            }
        }
    }
}
