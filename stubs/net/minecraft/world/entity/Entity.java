// Stand-in for Minecraft's Entity: position, box, look, motion, fire and name of a thing in a level; no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public int f_19797_;
    public boolean f_19864_;
    public float f_19789_;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO, look = new Vec3(0, 0, 1), motion = Vec3.ZERO;
    private int fireTicks;
    private Component customName;
    private boolean customNameVisible, sprinting;
    private Pose pose = Pose.STANDING;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public double m_20188_() {
        // Every eye sits at 0.9 of the height here; the game uses per-type eye heights, 0.85 by
        // default.
        return m_20186_() + type.height * 0.9;
    }

    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
    }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.height, m_20189_() + half);
    }

    public Vec3 m_20154_() {
        return look;
    }

    public void setLook(Vec3 direction) {
        look = direction.m_82541_();
    }

    public Direction m_6350_() {
        if (Math.abs(look.f_82479_) > Math.abs(look.f_82481_)) {
            return look.f_82479_ > 0 ? Direction.EAST : Direction.WEST;
        }
        return look.f_82481_ > 0 ? Direction.SOUTH : Direction.NORTH;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Vec3 getDeltaMovement() {
        return motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public void m_6021_(double x, double y, double z) {
        m_6027_(x, y, z);
    }

    public void m_20219_(Vec3 position) {
        this.position = position;
    }

    public void m_6027_(double x, double y, double z) {
        m_20219_(new Vec3(x, y, z));
    }

    public void m_20254_(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public void m_20095_() {
        fireTicks = 0;
    }

    public boolean isOnFire() {
        return fireTicks > 0;
    }

    public boolean m_6084_() {
        // Always true here; the game's entity stays alive only until it is removed.
        return true;
    }

    public float m_20270_(Entity other) {
        return (float) position.m_82546_(other.position).length();
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public Component m_7770_() {
        return customName;
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public boolean m_20069_() {
        // Checks only the block at the feet; the game tests fluid touching the whole box.
        return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_);
    }

    public boolean m_20096_() {
        // Reads the block below the feet on each call; the game keeps a flag set by movement.
        return level.m_8055_(BlockPos.m_274561_(m_20185_(), m_20186_() - 0.01, m_20189_())).m_280296_();
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void m_20124_(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }
}
