// Stand-in for Minecraft.
package net.minecraft.client;

import callevel.zoommod.ZoomMod;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.io.File;
import java.util.Scanner;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Object f_91074_, f_91073_;
    public final Options f_91066_ = new Options();

    public static class Options { public double f_92068_ = 70.0; }

    public static Minecraft m_91087_() { return INSTANCE; }

    /**
     * Unlike the game, which fires these events itself, main reads words from standard input:
     * join, leave, press or release a letter, scroll a delta, tick a count.
     */
    public static void main(String[] args) throws Exception {
        new ZoomMod();
        File file = new File("config/zoommod-common.toml");
        if (file.exists()) {
            FileConfig config = FileConfig.of(file);
            config.load();
            ModLoadingContext.get().configs.get(ModConfig.Type.COMMON).setConfig(config);
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            String word = in.next();
            switch (word) {
                case "join" -> INSTANCE.f_91074_ = INSTANCE.f_91073_ = new Object();
                case "leave" -> INSTANCE.f_91074_ = INSTANCE.f_91073_ = null;
                case "press", "release" -> {
                    char letter = in.next().charAt(0);
                    for (KeyMapping key : ClientRegistry.KEYS)
                        if (key.key == letter && (key.down = word.equals("press"))) key.clicks++;
                }
                case "scroll" -> {
                    boolean taken = EVENT_BUS.post(new InputEvent.MouseScrollEvent(in.nextDouble()));
                    System.out.println(taken ? "scroll taken" : "scroll to hotbar");
                    // Skips the fov line and prints only whether a listener cancelled the scroll.
                    continue;
                }
                case "tick" -> {
                    for (int n = in.nextInt(); n > 0; n--) {
                        for (TickEvent.Phase phase : TickEvent.Phase.values()) EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
                        Thread.sleep(50);
                    }
                }
            }
            System.out.printf("fov %.2f%n", INSTANCE.f_91066_.f_92068_);
        }
    }
}
