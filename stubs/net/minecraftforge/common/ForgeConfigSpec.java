// Stand-in for Forge.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private Config config = Config.inMemory();

    public void setConfig(Config config) { this.config = config; }
    public interface ConfigValue<T> { T get(); }
    public interface DoubleValue extends ConfigValue<Double> {}

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String section = "";

        public Builder comment(String comment) { return this; }
        public Builder push(String name) { section = name + "."; return this; }
        public void pop() { section = ""; }

        /**
         * The validator is ignored here, unlike Forge.
         */
        public <T> ConfigValue<T> define(String name, T defaultValue, Predicate<Object> validator) {
            String key = section + name;
            return () -> spec.config.getOrElse(key, defaultValue);
        }

        /**
         * Ignores min and max, unlike Forge, which rejects values outside them.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            ConfigValue<Number> value = define(name, defaultValue, null);
            return () -> value.get().doubleValue();
        }

        public ForgeConfigSpec build() { return spec; }
    }
}
