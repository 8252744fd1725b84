// Stand-in for Forge's FMLCommonSetupEvent: setup work the loader runs on the main thread after posting.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing here; Forge returns a future for the task.
     */
    public void enqueueWork(Runnable task) {
        work.add(task);
    }

    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
    }
}
