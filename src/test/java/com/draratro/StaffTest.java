/*
 * Exercises the R, C and X actions of each staff. Iron golems are placed around the server player,
 * and blocks are set in the server level. Each test checks damage, effects, motion, block changes
 * and spawned entities. use puts the staff in the client player's main hand, presses the given
 * keys, runs one tick and releases them, so keys given together act in the same tick. Each test
 * starts a fresh Host, and untouched golems read 100 health.
 */
package com.draratro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

/** The server player stands at the origin looking south (+z); each staff is used through its keys on the client. */
class StaffTest {
    /**
     * These codes match the key mappings checked in LoadingTest.
     */
    static final int R = 82, C = 67, X = 88;
    Host host;

    @BeforeEach
    void open() throws Exception {
        host = Host.start();
    }

    void use(Item staff, int... keys) {
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(staff));
        for (int key : keys) {
            host.key(key, true);
        }
        // One tick carries the key presses to the server, and the keys are released afterwards so
        // the next use presses them again.
        host.tick();
        for (int key : keys) {
            host.key(key, false);
        }
    }

    /**
     * Spawns an iron golem at (x, 0, z) in the server level and returns it so the test can check
     * it later.
     */
    IronGolem mob(double x, double z) {
        IronGolem golem = EntityType.f_20460_.m_20615_(host.serverLevel);
        golem.m_6027_(x, 0, z);
        host.serverLevel.m_7967_(golem);
        return golem;
    }

    void set(int x, int y, int z, Block block) {
        host.serverLevel.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    boolean is(int x, int y, int z, Block block) {
        return host.serverLevel.m_8055_(new BlockPos(x, y, z)).m_60713_(block);
    }

    /**
     * Puts an entity's position into one list, so a whole position can be compared in one assert.
     */
    static List<Double> at(Entity entity) {
        return List.of(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }

    @Test
    void fireStaffBurnsTheConeAndBlastsAround() {
        // ahead is 3 blocks south inside the reach, beside is 3 blocks east off the facing line,
        // and far is 30 blocks south, beyond reach.
        IronGolem ahead = mob(0, 3), beside = mob(3, 0), far = mob(0, 30);
        set(0, 0, 4, Blocks.f_50493_);
        // R sets ahead on fire and costs it 2 health, leaves beside alone, and lights fire on top
        // of the block set at (0, 0, 4).
        use(DraraTro.FIRE_STAFF.get(), R);
        assertTrue(ahead.isOnFire());
        assertEquals(98, ahead.getHealth());
        assertFalse(beside.isOnFire());
        assertTrue(is(0, 1, 4, Blocks.FIRE));

        // C reaches all around: beside burns, loses 4, and is pushed +1.5 in x, away from the
        // player, and 0.5 up.
        use(DraraTro.FIRE_STAFF.get(), C);
        assertTrue(beside.isOnFire());
        assertEquals(96, beside.getHealth());
        assertEquals(1.5, beside.getDeltaMovement().f_82479_, 1e-9);
        assertEquals(0.5, beside.getDeltaMovement().f_82480_);
        assertFalse(far.isOnFire());
    }

    @Test
    void lightningStaffShocksStrikesAndSteps() {
        IronGolem ahead = mob(0, 5), beside = mob(3, 0);
        set(0, 1, 10, Blocks.f_50493_);
        // R hits ahead, 5 blocks south, for 6 damage; beside is off that line and keeps 100.
        use(DraraTro.LIGHTNING_STAFF.get(), R);
        assertEquals(94, ahead.getHealth());
        assertEquals(100, beside.getHealth());

        // C and X in one tick make two bolts, in spawn order. The first is at the centre of the
        // block column at z 10, where a block was set. The second is one block nearer, which is
        // also where the player ends up.
        use(DraraTro.LIGHTNING_STAFF.get(), C, X);
        List<List<Double>> bolts = host.serverLevel.entities.stream().filter(e -> e.getType() == EntityType.f_20465_).map(StaffTest::at).toList();
        assertEquals(List.of(List.of(0.5, 1.0, 10.5), List.of(0.5, 1.0, 9.5)), bolts);
        assertEquals(List.of(0.5, 1.0, 9.5), at(host.serverPlayer));
    }

    @Test
    void earthStaffRaisesShakesAndRemovesItsWall() {
        // inWall stands where the wall will rise; a different block is placed at (1, 1, 3)
        // beforehand.
        IronGolem inWall = mob(0.5, 3.5), far = mob(0, 20);
        set(1, 1, 3, Blocks.f_50705_);
        // R fills x −1..1 and y 0..2 at z 3 with f_50493_, but leaves the block already at (1, 1,
        // 3).
        use(DraraTro.EARTH_STAFF.get(), R);
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                assertTrue(is(x, y, 3, x == 1 && y == 1 ? Blocks.f_50705_ : Blocks.f_50493_));
            }
        }
        // The golem caught inside the wall is lifted to y 3 or higher.
        assertTrue(inWall.m_20186_() >= 3);

        set(-1, 0, 3, Blocks.f_50126_);
        // X turns the wall's own blocks to f_50016_, but keeps the f_50126_ placed afterwards and
        // the earlier block at (1, 1, 3).
        use(DraraTro.EARTH_STAFF.get(), X);
        assertTrue(is(0, 0, 3, Blocks.f_50016_) && is(1, 2, 3, Blocks.f_50016_));
        assertTrue(is(-1, 0, 3, Blocks.f_50126_) && is(1, 1, 3, Blocks.f_50705_));

        // C shakes nearby golems: inWall loses 5 and gets 0.1 of upward motion, while far, 20
        // blocks away, is untouched.
        use(DraraTro.EARTH_STAFF.get(), C);
        assertEquals(95, inWall.getHealth());
        assertEquals(0.1, inWall.getDeltaMovement().f_82480_);
        assertEquals(100, far.getHealth());
    }

    @Test
    void iceStaffFreezesAndItsFloorMeltsAfterTenSeconds() throws Exception {
        IronGolem ahead = mob(0, 3), beside = mob(3, 0), far = mob(0, 30);
        // R gives ahead 2 damage and f_19597_ at amplifier 3; beside gets no effect.
        use(DraraTro.ICE_STAFF.get(), R);
        assertEquals(98, ahead.getHealth());
        assertEquals(3, ahead.getEffect(MobEffects.f_19597_).amplifier());
        assertNull(beside.getEffect(MobEffects.f_19597_));

        // C reaches beside with amplifier 10, but not far.
        use(DraraTro.ICE_STAFF.get(), C);
        assertEquals(10, beside.getEffect(MobEffects.f_19597_).amplifier());
        assertNull(far.getEffect(MobEffects.f_19597_));

        set(1, -1, 1, Blocks.f_49990_);
        set(-1, -1, -1, Blocks.f_50493_);
        // X turns the f_49990_ block at (1, −1, 1) and the empty (0, −1, 0) into f_50126_, but
        // keeps the f_50493_ block at (−1, −1, −1).
        use(DraraTro.ICE_STAFF.get(), X);
        assertTrue(is(1, -1, 1, Blocks.f_50126_) && is(0, -1, 0, Blocks.f_50126_) && is(-1, -1, -1, Blocks.f_50493_));
        set(0, -1, 1, Blocks.f_50705_);
        // Only two ticks run over the 10.5 s, so the thaw must be timed by the clock, not by
        // ticks. At 8 s the floor still stands.
        Thread.sleep(8000);
        host.tick();
        assertTrue(is(0, -1, 0, Blocks.f_50126_));
        Thread.sleep(2500);
        host.tick();
        // After 10.5 s each frozen block gets back what it replaced. (0, −1, 1) was changed after
        // freezing and stays as it was, like (−1, −1, −1), which was never frozen.
        assertTrue(is(0, -1, 0, Blocks.f_50016_) && is(1, -1, 1, Blocks.f_49990_));
        assertTrue(is(0, -1, 1, Blocks.f_50705_) && is(-1, -1, -1, Blocks.f_50493_));
    }

    @Test
    void airStaffPushesLiftsAndDashes() {
        IronGolem ahead = mob(0, 3), beside = mob(3, 0), far = mob(0, 30);
        // R costs ahead 3 and pushes it 1.2 along +z; beside is off the line and is untouched.
        use(DraraTro.AIR_STAFF.get(), R);
        assertEquals(97, ahead.getHealth());
        assertEquals(1.2, ahead.getDeltaMovement().f_82481_, 1e-9);
        assertEquals(100, beside.getHealth());

        // In the same tick, C lifts beside by 1.0, far is untouched, and X sets the player's
        // motion to (0, 1.2, 2.5) and sets f_19864_.
        use(DraraTro.AIR_STAFF.get(), C, X);
        assertEquals(1.0, beside.getDeltaMovement().f_82480_);
        assertEquals(100, far.getHealth());
        assertEquals(List.of(0.0, 1.2, 2.5), List.of(host.serverPlayer.getDeltaMovement().f_82479_,
                host.serverPlayer.getDeltaMovement().f_82480_, host.serverPlayer.getDeltaMovement().f_82481_));
        assertTrue(host.serverPlayer.f_19864_);
    }

    @Test
    void waterStaffHelpsInWaterJetsHealsAndWashesAway() {
        IronGolem ahead = mob(0, 3), beside = mob(3, 0), far = mob(0, 30);
        // Health 10 lets the heal show: 10 to 13.
        host.serverPlayer.m_21153_(10);
        // Out of water, R gives the player no f_19608_. It costs ahead 2.5 health and pushes it
        // 0.8 along z.
        use(DraraTro.WATER_STAFF.get(), R);
        assertNull(host.serverPlayer.getEffect(MobEffects.f_19608_));
        assertEquals(97.5, ahead.getHealth());
        assertEquals(0.8, ahead.getDeltaMovement().f_82481_, 1e-9);
        assertEquals(100, beside.getHealth());

        set(0, 0, 0, Blocks.f_49990_);
        // With f_49990_ at the player's block, the player gets f_19608_ with duration 40 and
        // f_19593_ at amplifier 9, and heals 3. beside is pushed 2.0 in z, and far stays still.
        use(DraraTro.WATER_STAFF.get(), C, X);
        assertEquals(40, host.serverPlayer.getEffect(MobEffects.f_19608_).duration());
        assertEquals(9, host.serverPlayer.getEffect(MobEffects.f_19593_).amplifier());
        assertEquals(13, host.serverPlayer.getHealth());
        assertEquals(2.0, beside.getDeltaMovement().f_82481_, 1e-9);
        assertEquals(Vec3.ZERO, far.getDeltaMovement());
    }

    @Test
    void destructionStaffBeamsAndPullsTowardItsFocus() {
        IronGolem ahead = mob(0, 5), beside = mob(3, 0);
        // The R beam hits ahead, 5 blocks south, for 8; beside is off the beam and keeps 100.
        use(DraraTro.DESTRUCTION_STAFF.get(), R);
        assertEquals(92, ahead.getHealth());
        assertEquals(100, beside.getHealth());

        // ahead is moved to z 8 with f_19789_ set to 3, so the test can see the pull and the reset
        // to 0.
        ahead.m_6027_(0, 0, 8);
        ahead.f_19789_ = 3;
        use(DraraTro.DESTRUCTION_STAFF.get(), C);
        // The expected pull is the point 5 blocks ahead at the player's eye height, minus ahead's
        // position, normalised and scaled to length 0.8.
        Vec3 pull = new Vec3(0, host.serverPlayer.m_20188_(), 5).m_82546_(ahead.m_20182_()).m_82541_().m_82490_(0.8);
        assertEquals(pull.f_82480_, ahead.getDeltaMovement().f_82480_, 1e-9);
        assertEquals(pull.f_82481_, ahead.getDeltaMovement().f_82481_, 1e-9);
        assertEquals(0, ahead.f_19789_);
        assertEquals(Vec3.ZERO, beside.getDeltaMovement());
    }

    @Test
    void creationStaffBeamsAndSummonsAGuard() {
        // beside sits 1.5 blocks to the side of the beam at z 5 and is missed, so the beam is
        // narrower than that.
        IronGolem ahead = mob(0, 5), beside = mob(1.5, 5);
        use(DraraTro.CREATION_STAFF.get(), R);
        assertEquals(92, ahead.getHealth());
        assertEquals(100, beside.getHealth());

        // C adds a golem as the last entity, named GUARD with the name shown, player-created, and
        // standing at (0, 0, 2), two blocks ahead.
        use(DraraTro.CREATION_STAFF.get(), C);
        IronGolem guard = (IronGolem) host.serverLevel.entities.get(host.serverLevel.entities.size() - 1);
        assertEquals("GUARD", guard.m_7770_().getString());
        assertTrue(guard.isPlayerCreated() && guard.isCustomNameVisible());
        assertEquals(List.of(0.0, 0.0, 2.0), at(guard));
    }

    @Test
    void ultimateStaffErasesWhatItSeesAndSavesAll() {
        IronGolem ahead = mob(0, 10), beside = mob(3, 0);
        // R removes ahead, 10 blocks out, and beside, 3 blocks to the side, survives.
        use(DraraTro.ULTIMATE_STAFF.get(), R);
        assertFalse(ahead.m_6084_());
        assertTrue(beside.m_6084_());

        IronGolem wounded = mob(0, 5);
        wounded.m_21153_(10);
        beside.m_21153_(10);
        host.serverPlayer.m_21153_(5);
        host.serverPlayer.m_36324_().m_38705_(3);
        // C brings the player to 20 health and food to 20, and heals wounded, ahead, from 10 to
        // 100. beside is nearer yet stays at 10, so the heal is not a radius around the player.
        use(DraraTro.ULTIMATE_STAFF.get(), C);
        assertEquals(List.of(20f, 100f, 10f), List.of(host.serverPlayer.getHealth(), wounded.getHealth(), beside.getHealth()));
        assertEquals(20, host.serverPlayer.m_36324_().getFoodLevel());
    }
}
