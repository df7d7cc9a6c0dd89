// Stand-in for Minecraft's client world (net.minecraft.client.multiplayer.ClientLevel): the host adds and removes entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();

    public ClientLevel(ResourceKey<Level> dimension) { super(dimension); }

    /**
     * Returns a copied list; Minecraft's method returns an Iterable over its entity storage.
     */
    public List<Entity> entitiesForRendering() { return List.copyOf(entities); }

    public List<Player> players() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }

    public void addEntity(Entity entity) { entities.add(entity); }
}
