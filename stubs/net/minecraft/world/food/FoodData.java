// Stand-in for Minecraft's FoodData: the player's food level, 20 when full.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public int getFoodLevel() {
        return foodLevel;
    }
}
