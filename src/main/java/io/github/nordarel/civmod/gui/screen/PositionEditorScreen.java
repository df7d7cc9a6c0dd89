package io.github.nordarel.civmod.gui.screen;

import io.github.nordarel.civmod.CivMod;
import io.github.nordarel.civmod.radar.PlayerListOverlay;
import io.github.nordarel.civmod.radar.PlayerListOverlay.Align;
import io.github.nordarel.civmod.radar.Radar;

import me.shedaniel.clothconfig2.gui.entries.IntegerSliderEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/**
 * Screen for dragging the radar and player list to set their positions.
 *
 * <p>It draws a dim over the live HUD, so the overlays are placed against what is actually
 * rendered. Each overlay is outlined and can be dragged; near the screen's centre lines the
 * dragged centre snaps onto them. Besides the overlays the screen has only a title, a hint line
 * and a Done button.
 */
public class PositionEditorScreen extends Screen {

    private static final int DIM_COLOR = 0xB0101010;
    private static final int OUTLINE_FOCUSED = 0xFFFFFFFF;
    private static final int OUTLINE_HOVER = 0xC0FFFFFF;
    private static final int OUTLINE_IDLE = 0x50FFFFFF;
    private static final int GUIDE = 0x40FFFFFF;
    private static final int GUIDE_SNAPPED = 0xFFFFDD44;

    /** Slack (px) around the radar / list for grabbing and outlining it. */
    private static final int PAD = 3;
    private static final int NUDGE = 2;
    private static final int SNAP_PX = 8;
    /**
     * This flag is static and shared by every instance. It is set in init and cleared in both
     * onClose and removed.
     */
    private static boolean open;
    private final Screen parent;
    private final IntegerSliderEntry radarX;
    private final IntegerSliderEntry radarY;
    private final IntegerSliderEntry listX;
    private final IntegerSliderEntry listY;

    private Target dragging = Target.NONE;
    private Target hovered = Target.NONE;
    private Target focused = Target.RADAR;
    private boolean snappedX;
    private boolean snappedY;

    /** Grab offset from the clicked layout's centre, so it doesn't jump under the cursor. */
    private int grabOffsetX;

    private int grabOffsetY;

    /** Construct the editor over the given screen and the four draggable position sliders. */
    public PositionEditorScreen(Screen parent, IntegerSliderEntry radarX, IntegerSliderEntry radarY, IntegerSliderEntry listX, IntegerSliderEntry listY) {
        super(Component.translatable("civmod.config.position.title"));
        this.parent = parent;
        this.radarX = radarX;
        this.radarY = radarY;
        this.listX = listX;
        this.listY = listY;
    }

    /** Whether the editor is currently open. */
    public static boolean isOpen() {
        return open;
    }

    @Override
    protected void init() {
        open = true;
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose())
                .bounds(width / 2 - 50, height - 28, 100, 20)
                .build());
    }

    @Override
    public void onClose() {
        open = false;
        minecraft.gui.setScreen(parent);
    }

    @Override
    public void removed() {
        open = false;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        // No blur, just a fixed dim over the live HUD.
        guiGraphics.fill(0, 0, guiGraphics.guiWidth(), guiGraphics.guiHeight(), DIM_COLOR);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        PlayerListOverlay list = CivMod.radar().getPlayerListOverlay();
        // The drawn flag is cleared before rendering so drewThisFrame reflects only this frame.
        list.resetDrawn();
        CivMod.radar().renderOverlay(guiGraphics, Minecraft.getInstance().getDeltaTracker());
        //If the player list is enabled but didn't draw this frame, still show a sample
        //so the box can be grabbed and positioned.
        if (CivMod.config().radar().getPlayerListEnabled() && !list.drewThisFrame()) {
            list.renderSample(guiGraphics);
        }

        // While a drag is active the dragged target stays highlighted even if the cursor leaves
        // its box.
        hovered = dragging != Target.NONE ? dragging : targetAt(mouseX, mouseY);

        // Guides are drawn first so the outlines and text paint over them.
        if (dragging != Target.NONE) guides(guiGraphics);
        outline(guiGraphics, radarBounds(), Target.RADAR);
        if (CivMod.config().radar().getPlayerListEnabled())
            outline(guiGraphics, listBounds(), Target.LIST);

        guiGraphics.centeredText(font, title, width / 2, 14, 0xFFFFFF);
        guiGraphics.centeredText(font, Component.translatable("civmod.config.position.hint"), width / 2, 28, 0xA0A0A0);

        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void outline(GuiGraphicsExtractor graphics, int[] box, Target target) {
        if (box == null) return;
        // Focus outranks hover when choosing the outline colour.
        int color = focused == target ? OUTLINE_FOCUSED : hovered == target ? OUTLINE_HOVER : OUTLINE_IDLE;
        // The box array is {x, y, width, height}; the outline grows by PAD on every side.
        graphics.outline(box[0] - PAD, box[1] - PAD, box[2] + PAD * 2, box[3] + PAD * 2, color);
    }

    private void guides(GuiGraphicsExtractor graphics) {
        int midX = width / 2;
        int midY = height / 2;
        graphics.fill(midX, 0, midX + 1, height, snappedX ? GUIDE_SNAPPED : GUIDE);
        graphics.fill(0, midY, width, midY + 1, snappedY ? GUIDE_SNAPPED : GUIDE);
    }

    private int[] radarBounds() {
        Radar radar = CivMod.radar().getRadar();
        int r = radar.getRadarRadius();
        // A radius of zero or less means there is nothing to outline or grab.
        if (r <= 0) return null;
        return new int[]{radar.getRadarDisplayX() - r, radar.getRadarDisplayY() - r, r * 2, r * 2};
    }

    private int[] listBounds() {
        PlayerListOverlay list = CivMod.radar().getPlayerListOverlay();
        // A height of zero means the list drew nothing last frame.
        if (list.getLastHeight() == 0) return null;
        return new int[]{list.getLastX(), list.getLastY(), list.getLastWidth(), list.getLastHeight()};
    }

    private Target targetAt(int mouseX, int mouseY) {
        // The list is tested before the radar, so it wins where the two overlap.
        if (CivMod.config().radar().getPlayerListEnabled() && inside(listBounds(), mouseX, mouseY))
            return Target.LIST;
        if (inside(radarBounds(), mouseX, mouseY)) return Target.RADAR;
        return Target.NONE;
    }

    private static boolean inside(int[] box, int x, int y) {
        return box != null && x >= box[0] - PAD && x <= box[0] + box[2] + PAD
                && y >= box[1] - PAD && y <= box[1] + box[3] + PAD;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // The Done button gets the click first, so a box lying under it cannot be grabbed through
        // it.
        if (super.mouseClicked(event, doubleClick)) return true; // Done button

        int mouseX = (int) event.x();
        int mouseY = (int) event.y();
        Target target = targetAt(mouseX, mouseY);
        if (target == Target.NONE) return false;

        focused = target;
        // Button 3 resets the target to its defaults, button 1 starts a drag.
        if (event.button() == 3) {
            reset(target);
            return true;
        }
        if (event.button() != 1) return false;

        // The click was found by targetAt, so the box for that target is non-null here.
        int[] box = target == Target.RADAR ? radarBounds() : listBounds();
        dragging = target;
        // The offset is measured from the centre of the box, so a drag keeps the same point of the
        // box under the cursor.
        grabOffsetX = mouseX - (box[0] + box[2] / 2);
        grabOffsetY = mouseY - (box[1] + box[3] / 2);
        return true;
    }

    private void reset(Target target) {
        if (target == Target.RADAR) {
            radarX.getDefaultValue().ifPresent(radarX::setValue);
            radarY.getDefaultValue().ifPresent(radarY::setValue);
        } else if (target == Target.LIST) {
            listX.getDefaultValue().ifPresent(listX::setValue);
            listY.getDefaultValue().ifPresent(listY::setValue);
        }
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Releasing any button ends the drag and clears the snap highlight.
        dragging = Target.NONE;
        snappedX = false;
        snappedY = false;
        return super.mouseReleased(event);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        if (dragging == Target.NONE) return super.mouseDragged(event, dragX, dragY);

        int centreX = snap((int) event.x() - grabOffsetX, width / 2);
        int centreY = snap((int) event.y() - grabOffsetY, height / 2);
        // Only an exact match to the midline counts as snapped. This also lights a guide when the
        // cursor lands there without any snapping.
        snappedX = centreX == width / 2;
        snappedY = centreY == height / 2;

        if (dragging == Target.RADAR) moveRadarTo(centreX, centreY);
        else moveListTo(centreX, centreY);
        return true;
    }

    /**
     * The radar position is the top-left fraction of the movable range, so convert the dragged
     * <em>centre</em> back into that fraction.
     */
    private void moveRadarTo(int centreX, int centreY) {
        int diameter = CivMod.radar().getRadar().getRadarRadius() * 2;
        int radius = diameter / 2;
        int innerWidth = width - diameter - 2;
        int innerHeight = height - diameter - 2;
        // This guards against division by zero or a negative range when the radar is too big for
        // the screen.
        if (innerWidth <= 0 || innerHeight <= 0) return;

        // The radar's left edge sits at radius + 1 plus the fraction of the inner range, so
        // subtract both here. With width 400 and radius 50, innerWidth is 298; a centre of 200
        // gives 149 / 298, stored as 500.
        radarX.setValue(fraction((float) (centreX - radius - 1) / innerWidth, 0, 1000));
        radarY.setValue(fraction((float) (centreY - radius - 1) / innerHeight, 0, 1000));
    }

    /**
     * The list's position is the fraction of the screen at which its anchor sits
     * (not a fraction of the free space).
     */
    private void moveListTo(int centreX, int centreY) {
        PlayerListOverlay list = CivMod.radar().getPlayerListOverlay();
        int boxW = list.getLastWidth();
        int boxH = list.getLastHeight();
        //Position by the centre, but keep the box fully on-screen so it can't be lost off-edge.
        centreX = Mth.clamp(centreX, boxW / 2, width - boxW / 2);
        centreY = Mth.clamp(centreY, boxH / 2, height - boxH / 2);

        // Dividing a float anchor by the int width gives a screen fraction. An anchor at 300 on a
        // 400-wide screen is stored as 750.
        listX.setValue(fraction(anchorX(centreX, boxW) / width, 0, 1000));
        listY.setValue(fraction(anchorY(centreY, boxH) / height, 0, 1000));
    }

    /**
     * The anchor position (left edge, centre or right edge) whose own alignment agrees with the
     * edge it was taken from, trying the preferred alignment first.
     */
    private float anchorX(int centreX, int boxW) {
        Align preferred = PlayerListOverlay.alignFor((float) centreX / width);
        // The first alignment whose own zone contains its anchor wins. If none agrees, the bare
        // centre is used.
        for (Align align : new Align[]{preferred, Align.CENTRE, Align.LEFT, Align.RIGHT}) {
            int anchor = switch (align) {
                case LEFT -> centreX - boxW / 2;
                case RIGHT -> centreX + boxW / 2;
                case CENTRE -> centreX;
            };
            if (PlayerListOverlay.alignFor((float) anchor / width) == align) return anchor;
        }
        return centreX;
    }

    /**
     * Which edge the list hangs from (top or bottom), chosen against the screen midline.
     */
    private float anchorY(int centreY, int boxH) {
        // On the lower half of the screen the box prefers to hang from its bottom edge.
        boolean up = centreY > height / 2;
        int anchor = up ? centreY + boxH / 2 : centreY - boxH / 2;

        //If the growth direction at that anchor disagrees, use the opposite edge instead.
        if (PlayerListOverlay.growsUp((float) anchor / height) != up)
            anchor = up ? centreY - boxH / 2 : centreY + boxH / 2;
        return anchor;
    }

    private static int snap(int value, int target) {
        // Within SNAP_PX either side, inclusive, the value jumps to the target.
        return Math.abs(value - target) <= SNAP_PX ? target : value;
    }

    /** Quantise onto the slider's 0–1000 grid. */
    private static int fraction(float value, int min, int max) {
        // A value of 0.5 becomes 500; anything outside 0 to 1 is clamped.
        return Mth.clamp(Math.round(value * 1000f), min, max);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        Target target = focused;
        int dx = 0;
        int dy = 0;
        switch (event.key()) {
            case 80 -> dx = -1;
            case 79 -> dx = 1;
            case 82 -> dy = -1;
            case 81 -> dy = 1;
            default -> {
                return super.keyPressed(event);
            }
        }
        // Focus starts on RADAR and is only ever set to a hit target, so it is never NONE in
        // practice.
        if (target == Target.NONE) return super.keyPressed(event);

        //Nudge the sliders directly.
        if (target == Target.RADAR) {
            // One nudge step is NUDGE units out of 1000 on the slider, not pixels.
            radarX.setValue(Mth.clamp(radarX.getValue() + dx * NUDGE, 0, 1000));
            radarY.setValue(Mth.clamp(radarY.getValue() + dy * NUDGE, 0, 1000));
        } else {
            listX.setValue(Mth.clamp(listX.getValue() + dx * NUDGE, 0, 1000));
            listY.setValue(Mth.clamp(listY.getValue() + dy * NUDGE, 0, 1000));
        }
        return true;
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    private enum Target {NONE, RADAR, LIST}
}
