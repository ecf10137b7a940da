// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent {
    /**
     * Carries only the scroll delta.
     */
    public static class MouseScrollEvent extends Event {
        private final double delta;

        public MouseScrollEvent(double delta) { this.delta = delta; }
        public double getScrollDelta() { return delta; }
    }
}
