/*
 * Draws a location icon on the map with an optional accuracy circle around it. The constructor
 * turns the given radius style into a bitmap icon, a fill colour, a stroke colour and a stroke
 * width. draw then projects location to screen pixels, converts accuracy in metres to a pixel
 * radius, and paints the circle and the centred icon. Nothing is drawn while location is null.
 */
package app.pickup.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gartebex.cartographer.models.ui.LocationRadius;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

public final class PickupRadiusOverlay extends Overlay {
    public final int strokeColor;
    public final int fillColor;
    /**
     * One paint is reused for both circle passes, so draw sets style, colour and anti-aliasing
     * before each pass.
     */
    public final Paint circlePaint = new Paint();
    public final Bitmap icon;
    public final Paint bitmapPaint = new Paint();

    @Nullable
    public GeoPoint location;
    @NonNull
    public Point screenCoords = new Point();

    /**
     * Radius in metres; values of 10 or less draw no circle.
     */
    public int accuracy;

    public PickupRadiusOverlay(Context ctx, LocationRadius radius) {
        Drawable drawable = ContextCompat.getDrawable(ctx, radius.marker);
        Bitmap bitmap = null;
        // A missing drawable leaves icon null, and draw then skips the icon.
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }

        this.icon = bitmap;

        this.strokeColor = ContextCompat.getColor(ctx, radius.colorStroke);
        this.fillColor = ContextCompat.getColor(ctx, radius.colorFill);

        circlePaint.setStrokeWidth(radius.circleStrokeWidth);
        circlePaint.setColor(strokeColor);
        circlePaint.setAntiAlias(true);
    }

    @Override
    public void draw(final Canvas canvas, final MapView mapView, final boolean shadow) {
        if (shadow) {
            return;
        }

        GeoPoint center = location;
        if (center != null) {
            Projection projection = mapView.getProjection();
            screenCoords = projection.toPixels(center, screenCoords);

            // The circle appears only for an accuracy above 10 metres, and only when its radius
            // exceeds 8 pixels.
            if (accuracy > 10) {
                // Ground resolution is metres per pixel at this latitude and zoom, so dividing
                // accuracy by it gives pixels. For example, 50 m at 2 m per pixel is a 25 px
                // radius and is drawn, while at 10 m per pixel it is 5 px and is skipped.
                double groundResolution = TileSystem.GroundResolution(center.getLatitude(), projection.getZoomLevel());
                // Circle radius in pixels
                float radius = (float) (accuracy / groundResolution);
                if (radius > 8) {
                    // Draw the filled circle
                    circlePaint.setAntiAlias(false);
                    circlePaint.setColor(fillColor);
                    circlePaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(screenCoords.x, screenCoords.y, radius, circlePaint);

                    // Draw the outline
                    circlePaint.setAntiAlias(true);
                    circlePaint.setColor(strokeColor);
                    circlePaint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(screenCoords.x, screenCoords.y, radius, circlePaint);
                }
            }

            // The icon is offset by half its size so its centre sits on the location; a 24 px icon
            // at (100, 200) is drawn from (88, 188).
            if (icon != null) {
                int x = screenCoords.x - icon.getWidth() / 2;
                int y = screenCoords.y - icon.getHeight() / 2;
                canvas.drawBitmap(icon, x, y, bitmapPaint);
            }
        }
    }
}
