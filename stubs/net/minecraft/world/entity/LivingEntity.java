// Stand-in for Minecraft's LivingEntity: health, hands, effects and who it last hurt or was hurt by.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = m_21233_();
    private LivingEntity lastHurtMob, lastHurtByMob;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float m_21233_() {
        // Fixed at 20; the game reads the max health attribute.
        return 20;
    }

    public float getHealth() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        m_21153_(health + amount);
    }

    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    public void m_6074_() {
        m_21153_(0);
    }

    /** Posts LivingHurtEvent; the damage is taken only if no listener cancelled it. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_() || MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source))) {
            return false;
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            attacker.lastHurtMob = this;
        }
        // No armor, resistance or invulnerability ticks apply here, unlike the game.
        m_21153_(health - amount);
        return true;
    }

    public ItemStack m_21205_() {
        return hands[0];
    }

    public ItemStack m_21206_() {
        return hands[1];
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Always replaces an existing effect; the game keeps a stronger or longer one.
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public void m_147240_(double strength, double x, double z) {
        m_20256_(getDeltaMovement().m_82546_(new Vec3(x, 0, z).m_82541_().m_82490_(strength)));
    }

    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }
}
