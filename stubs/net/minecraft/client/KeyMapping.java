// Stand-in for Minecraft's KeyMapping: a named key with its down state and a count of presses.
package net.minecraft.client;

public class KeyMapping {
    private final String name, category;
    private final int code;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int code, String category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public String getCategory() {
        return category;
    }

    public boolean m_90857_() {
        return down;
    }

    /** True once for each press. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public void setDown(boolean down) {
        // Counts a click here; Minecraft's setDown only sets the state.
        if (down && !this.down) {
            clickCount++;
        }
        this.down = down;
    }
}
