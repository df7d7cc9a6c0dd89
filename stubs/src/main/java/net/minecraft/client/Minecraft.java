// Stand-in for Minecraft's client (net.minecraft.client.Minecraft): the singleton the mod reads, plus host calls to start, tick and render.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public final Font font = new Font();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler();
    public final Gui gui;
    public final Options options;
    public LocalPlayer player;
    public ClientLevel level;
    /**
     * The GUI size is fixed at 400 by 240 unless changed, whereas Minecraft reads the scaled
     * window size.
     */
    public int guiWidth = 400;
    public int guiHeight = 240;
    public final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
    private final SoundManager soundManager = new SoundManager();
    private final List<Runnable> tasks = new ArrayList<>();
    private ClientPacketListener connection;
    private ServerData currentServer;
    private boolean shiftDown;

    public Minecraft(File gameDirectory) {
        instance = this;
        this.gameDirectory = gameDirectory;
        this.gui = new Gui(this);
        this.options = new Options(gameDirectory);
    }

    public static Minecraft getInstance() { return instance; }

    public ClientPacketListener getConnection() { return connection; }
    public void setConnection(ClientPacketListener connection) { this.connection = connection; }
    public ServerData getCurrentServer() { return currentServer; }
    public void setCurrentServer(ServerData server) { currentServer = server; }
    /**
     * Shift state is whatever setShiftDown last stored, not read from the keyboard as in
     * Minecraft.
     */
    public boolean hasShiftDown() { return shiftDown; }
    public void setShiftDown(boolean down) { shiftDown = down; }
    /**
     * A fixed tracker is returned here, whereas Minecraft returns its live frame timer.
     */
    public DeltaTracker getDeltaTracker() { return DeltaTracker.ONE; }
    public SoundManager getSoundManager() { return soundManager; }
    /**
     * Tasks always wait for the next tick() here; Minecraft runs them at once when called on its
     * own thread outside a running task.
     */
    public void execute(Runnable task) { tasks.add(task); }

    public void start() {
        ClientCommandRegistrationCallback.EVENT.invoker().register(commands, new CommandBuildContext() {});
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(this);
    }

    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        List<Runnable> queued = List.copyOf(tasks);
        tasks.clear();
        queued.forEach(Runnable::run);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void runCommand(String command) throws CommandSyntaxException { commands.execute(command, null); }

    public GuiGraphicsExtractor renderFrame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(guiWidth, guiHeight);
        if (!gui.hud.isHidden()) HudElementRegistry.renderAll(graphics, getDeltaTracker());
        Screen screen = gui.screen();
        if (screen != null) {
            screen.extractBackground(graphics, -1, -1, 1f);
            screen.extractRenderState(graphics, -1, -1, 1f);
        }
        return graphics;
    }

    public SubmitNodeCollector renderLevel() {
        LevelRenderState state = new LevelRenderState();
        if (player != null) state.cameraRenderState.pos = player.getEyePosition();
        if (level != null) for (Entity entity : level.entitiesForRendering()) state.entityRenderStates.add(EntityRenderer.createRenderState(entity, 1f));
        SubmitNodeCollector collector = new SubmitNodeCollector();
        LevelRenderEvents.COLLECT_SUBMITS.invoker().collectSubmits(new LevelRenderContext(new PoseStack(), collector, state));
        return collector;
    }
}
