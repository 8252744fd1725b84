// Stand-in for Minecraft's GuiGraphics: records the strings it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<Text> drawn = new ArrayList<>();

    public void m_280488_(Font font, String text, int x, int y, int colour) {
        drawn.add(new Text(text, x, y, colour));
    }

    public record Text(String text, int x, int y, int colour) {
    }
}
