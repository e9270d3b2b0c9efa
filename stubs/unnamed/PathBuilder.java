package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the toolkit's PathBuilder: records SVG-like path nodes ({command, args...}) and turns them into an android Path. */
public final class PathBuilder {
    public final ArrayList<Object> nodes = new ArrayList<>();

    public PathBuilder(int capacity) {
    }

    void add(char command, float... args) {
        float[] n = new float[args.length + 1];
        n[0] = command;
        System.arraycopy(args, 0, n, 1, args.length);
        nodes.add(n);
    }

    public void moveTo(float x, float y) {
        add('M', x, y);
    }

    public void lineTo(float x, float y) {
        add('L', x, y);
    }

    public void lineToRelative(float dx, float dy) {
        add('l', dx, dy);
    }

    public void horizontalLineToRelative(float dx) {
        add('h', dx);
    }

    public void verticalLineToRelative(float dy) {
        add('v', dy);
    }

    public void verticalLineTo(float y) {
        add('V', y);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        add('C', x1, y1, x2, y2, x3, y3);
    }

    public void curveToRelative(float x1, float y1, float x2, float y2, float x3, float y3) {
        add('c', x1, y1, x2, y2, x3, y3);
    }

    public void reflectiveCurveToRelative(float x1, float y1, float x2, float y2) {
        add('s', x1, y1, x2, y2);
    }

    public void close() {
        add('Z');
    }

    static Path toPath(List nodes) {
        Path p = new Path();
        float x = 0, y = 0, sx = 0, sy = 0, cx = 0, cy = 0;
        for (Object o : nodes) {
            float[] n = o instanceof AbsoluteReflectiveCurve ? ((AbsoluteReflectiveCurve) o).node : (float[]) o;
            char k = (char) n[0];
            float ox = Character.isLowerCase(k) ? x : 0, oy = Character.isLowerCase(k) ? y : 0;
            switch (Character.toUpperCase(k)) {
                case 'M': p.moveTo(x = sx = ox + n[1], y = sy = oy + n[2]); break;
                case 'L': p.lineTo(x = ox + n[1], y = oy + n[2]); break;
                case 'H': p.lineTo(x = ox + n[1], y); break;
                case 'V': p.lineTo(x, y = oy + n[1]); break;
                case 'C': p.cubicTo(ox + n[1], oy + n[2], cx = ox + n[3], cy = oy + n[4], x = ox + n[5], y = oy + n[6]); continue;
                case 'S': p.cubicTo(2 * x - cx, 2 * y - cy, cx = ox + n[1], cy = oy + n[2], x = ox + n[3], y = oy + n[4]); continue;
                // Any command but M, L, H, V, C or S lands here and closes the path, unlike the
                // toolkit, which also draws quadratic and arc nodes.
                default: p.close(); x = sx; y = sy;
            }
            cx = x;
            cy = y;
        }
        return p;
    }
}
