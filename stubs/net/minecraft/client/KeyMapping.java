// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public final int key;
    public boolean down;
    public int clicks;

    /**
     * Ignores name, category and context, unlike Minecraft, which keeps them.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) { this.key = key; }
    public boolean m_90857_() { return down; }
    public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }
}
