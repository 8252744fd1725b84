// Stand-in for Minecraft's EntityType: makes entities of one kind and gives their size.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<IronGolem> f_20460_ = new EntityType<>(IronGolem::new, 1.4f, 2.7f);
    public static final EntityType<Entity> f_20465_ = new EntityType<>(Entity::new, 0, 0);
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6f, 1.8f);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25f, 0.25f);
    private final BiFunction<EntityType<T>, Level, T> factory;
    public final float width, height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T m_20615_(Level level) {
        // PLAYER or ITEM throw here; the game gives an item entity, or null for players.
        return factory.apply(this, level);
    }
}
