// Stand-in for Minecraft's screen rectangle (net.minecraft.client.gui.navigation.ScreenRectangle).
package net.minecraft.client.gui.navigation;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;
import org.joml.Vector2f;

public record ScreenRectangle(ScreenPosition position, int width, int height) {
    public ScreenRectangle(int x, int y, int width, int height) { this(new ScreenPosition(x, y), width, height); }

    public int left() { return position.x(); }

    public int top() { return position.y(); }

    public int right() { return position.x() + width; }

    public int bottom() { return position.y() + height; }

    public @Nullable ScreenRectangle intersection(ScreenRectangle other) {
        int l = Math.max(left(), other.left()), t = Math.max(top(), other.top());
        int r = Math.min(right(), other.right()), b = Math.min(bottom(), other.bottom());
        return l < r && t < b ? new ScreenRectangle(l, t, r - l, b - t) : null;
    }

    public ScreenRectangle transformMaxBounds(Matrix3x2f pose) {
        float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            Vector2f v = pose.transformPosition(i % 2 == 0 ? left() : right(), i < 2 ? top() : bottom(), new Vector2f());
            x0 = Math.min(x0, v.x);
            y0 = Math.min(y0, v.y);
            x1 = Math.max(x1, v.x);
            y1 = Math.max(y1, v.y);
        }
        int l = (int) Math.floor(x0), t = (int) Math.floor(y0);
        return new ScreenRectangle(l, t, (int) Math.ceil(x1) - l, (int) Math.ceil(y1) - t);
    }
}
