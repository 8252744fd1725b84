package com.draratro.item;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side staff abilities. Right click raises a 3 by 3 wall of one block type in front of the
 * player, C damages and jolts nearby entities, and X takes away the most recent wall. WALL_HISTORY
 * links these: the wall branch pushes the positions it filled onto a per-player stack, and the X
 * branch pops them, so X only has work after a wall was built. The flags run in the order wall, C,
 * X. One call with both rDown and xPressed therefore removes the wall it just built, or an older
 * one if nothing was placed.
 */
public class EarthStaffItem extends Item {
    /**
     * Keyed by player UUID. Each deque is used as a stack of walls, newest first, holding only
     * positions this staff actually filled. Entries stay in the map after their stack empties.
     */
    private static final Map<UUID, Deque<List<BlockPos>>> WALL_HISTORY = new HashMap<>();

    public EarthStaffItem(Properties properties) {
        super(properties);
    }

    public static void handleServerAbilities(ServerPlayer player, boolean rDown, boolean cPressed, boolean xPressed) {
        Level level = player.m_9236_();
        if (level.f_46443_) return;

        // --- ฝั่ง SERVER (เซิร์ฟเวอร์ทำงาน) ---
        if (rDown) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12447_, SoundSource.PLAYERS, 1.0f, 0.8f);

            // Only the horizontal part of the look counts, so the pitch does not pull the wall in.
            Vec3 look = player.m_20154_().m_82542_(1.0, 0.0, 1.0).m_82541_();
            Direction dir = player.m_6350_();
            // The center is 3 blocks ahead at foot height. For example, standing at (10.3, 64,
            // 5.7) facing south with look (0, 0, 1) gives (10, 64, 8), so the wall covers x 9 to
            // 11 and y 64 to 66 at z 8.
            BlockPos center = BlockPos.m_274561_(player.m_20185_() + (look.f_82479_ * 3), player.m_20186_(), player.m_20189_() + (look.f_82481_ * 3));
            List<BlockPos> currentWallBlocks = new ArrayList<>();

            // สร้างกำแพงและจัดการเอนทิตี
            for (int side = -1; side <= 1; side++) {
                for (int height = 0; height <= 2; height++) {
                    BlockPos wallPos = (dir == Direction.NORTH || dir == Direction.SOUTH) ?
                            center.m_7918_(side, height, 0) : center.m_7918_(0, height, side);

                    // Entities overlapping a cell are moved to 1.2 above that cell before any
                    // block is set there. This runs for every cell, whether or not it gets filled.
                    level.m_45976_(LivingEntity.class, new AABB(wallPos)).forEach(e -> e.m_6021_(e.m_20185_(), wallPos.m_123342_() + 1.2, e.m_20189_()));

                    if (level.m_46859_(wallPos)) {
                        level.m_46597_(wallPos, Blocks.f_50493_.m_49966_());
                        currentWallBlocks.add(wallPos);
                    }
                }
            }
            // Nothing is recorded when every cell was already occupied, so X never pops an empty
            // wall.
            if (!currentWallBlocks.isEmpty()) {
                WALL_HISTORY.computeIfAbsent(player.m_20148_(), k -> new ArrayDeque<>()).push(currentWallBlocks);
            }
        }

        if (cPressed) {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12600_, SoundSource.PLAYERS, 1.0f, 0.5f);

            // ส่งอนุภาคผ่าน ServerLevel
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_()),
                        player.m_20185_(), player.m_20186_(), player.m_20189_(), 40, 1.5, 0.2, 1.5, 0.1);
            }

            level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(8.0)).forEach(e -> {
                if (e != player) {
                    e.m_6469_(player.m_269291_().m_268989_(), 5.0f);
                    // Each horizontal jolt component falls in [-0.75, 0.75): a value in [0, 1),
                    // minus 0.5, times 1.5. The vertical part is fixed at 0.1.
                    double shakeX = (level.f_46441_.m_188500_() - 0.5) * 1.5;
                    double shakeZ = (level.f_46441_.m_188500_() - 0.5) * 1.5;
                    e.m_20334_(shakeX, 0.1, shakeZ);
                    e.f_19864_ = true;
                }
            });
        }

        if (xPressed) {
            Deque<List<BlockPos>> history = WALL_HISTORY.get(player.m_20148_());
            if (history != null && !history.isEmpty()) {
                List<BlockPos> lastWall = history.pop();
                for (BlockPos pos : lastWall) {
                    // Only cells still holding the wall's block type are cleared, so blocks placed
                    // there afterward stay. The popped wall leaves the history even if some of its
                    // cells are kept.
                    if (level.m_8055_(pos).m_60713_(Blocks.f_50493_)) {
                        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                    }
                }
            }
        }
    }
}
