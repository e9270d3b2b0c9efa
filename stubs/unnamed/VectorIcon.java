package unnamed;

import android.graphics.Path;

import java.util.List;

/** Stand-in for the toolkit's ImageVector: 24x24 path nodes filled in one colour, or a plain solid circle when there is no art. */
public final class VectorIcon {
    final List nodes;
    Path path;

    VectorIcon(List nodes) {
        this.nodes = nodes;
    }

    Object draw(DrawScope d, long tint) {
        float w = SizeMath.x(d.size), h = SizeMath.y(d.size);
        if (nodes == null) d.canvas.drawCircle(w / 2, h / 2, Math.min(w, h) * .4f, d.paint(tint, null, null));
        else {
            if (path == null) path = PathBuilder.toPath(nodes);
            d.canvas.save();
            d.canvas.scale(w / 24, h / 24);
            d.canvas.drawPath(path, d.paint(tint, null, null));
            d.canvas.restore();
        }
        return kotlin.Unit.INSTANCE;
    }
}
