// Stand-in for Minecraft's loot parameters.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams.Param;

public final class LootParams {
    public static final class Builder {
        private final ServerLevel level;
        private final Map<Param<?>, Object> params = new HashMap<>();
        public Builder(ServerLevel level) { this.level = level; }
        public <T> Builder withParameter(Param<T> param, T value) { params.put(param, value); return this; }
        public <T> T getOptionalParameter(Param<T> param) { return (T) params.get(param); }
        public ServerLevel getLevel() { return level; }
    }
}
