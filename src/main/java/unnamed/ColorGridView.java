/*
 * Draws a 12-by-10 palette grid inside padding and lets touches pick a cell. The constructor fills
 * colorMap once, keyed by (x << 16) + y: row 0 is a gray ramp, rows 1 to 5 blend each column's
 * base colour with black, and rows 6 to 9 blend it with white. A touch maps to a cell, hands its
 * colour to the controller and selects it. onDraw fills the cells under a rounded clip, then
 * animates outline strokes for every key in activeKeys, growing the selected one and shrinking the
 * rest until they are dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.LongSparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ColorGridView extends View {
	
	/**
	 * Receives picked colours; its clipPath is also reused as scratch in onDraw.
	 */
	public final ColorController controller;
	
	public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * One base colour per column, indexed by x.
	 */
	public final int[] colors = {
		0xFF00A1D8,
		0xFF0060FD,
		0xFF4C1FB7,
		0xFF982BBC,
		0xFFB82C5D,
		0xFFFD3E12,
		0xFFFF6900,
		0xFFFDAB00,
		0xFFFCC700,
		0xFFFCFA43,
		0xFFD9EB37,
		0xFF76BA3F
	};
	
	public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	
	/**
	 * Outlined cells mapped to stroke progress from 0 to 1; a cell leaves the map once it has
	 * faded to 0 and is not selected.
	 */
	public final LongSparseArray<Float> activeKeys = new LongSparseArray<>();
	/**
	 * Long.MIN_VALUE means nothing is selected; keys built from non-negative x and y never equal
	 * it.
	 */
	public long selectedKey = Long.MIN_VALUE;
	public final Path tilePath = new Path();
	/**
	 * Four x/y radius pairs in the order Path.addRoundRect expects: top-left, top-right,
	 * bottom-right, bottom-left.
	 */
	public final float[] cornerRadii = new float[8];
	
	/**
	 * Packed cell key to ARGB colour, e.g. cell (3, 2) has key 196608 + 2 = 196610.
	 */
	public final HashMap<Long, Integer> colorMap = new HashMap<>();
	
	public ColorGridView(ColorController controller, Context context) {
		super(context);
		this.controller = controller;
		
		setPadding(AndroidUtilities.dp(14), AndroidUtilities.dp(3), AndroidUtilities.dp(14), AndroidUtilities.dp(3));
		
		strokePaint.setColor(0xFFFFFFFF);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		
		for(int x = 0; x < 12; x ++) {
			for(int y = 0; y < 10; y ++) {
				if(y == 0) { // grayscale
					// Weight x / 11 runs from 0 at column 0 to 1 at column 11.
					colorMap.put(((long) x << 16) + y, ColorBlender.blend(x / 11f, 0xFFFFFFFF, 0xFF000000));
				} else if(y < 6) { // dark shades
					// Row 1 gives mix 1 (weight 0.5) and row 5 gives mix 0 (weight 0).
					float mix = (6 - y - 1) / 4f;
					colorMap.put(((long) x << 16) + y, ColorBlender.blend(mix * .5f, colors[x], 0xFF000000));
				} else { // bright shades
					// Row 6 gives mix 0.6 (weight 0.2) and row 9 gives mix 0 (weight 0.5).
					float mix = (10 - y - 1) / 5f;
					colorMap.put(((long) x << 16) + y, ColorBlender.blend(.5f - mix * .5f, colors[x], 0xFFFFFFFF));
				}
			}
		}
	}
	
	/**
	 * Scans the map for an exact colour match; if several cells share the colour, HashMap order
	 * decides which one is chosen. With no match, the selection is cleared.
	 */
	public final void selectColor(int color) {
		for(Map.Entry<Long, Integer> entry : colorMap.entrySet()) {
			if (entry.getValue() == color) {
				Long primaryKey = entry.getKey();
				int x = (int) (primaryKey >> 16);
				// Subtracting x << 16 leaves y, which holds because y stays below 65536.
				int y = (int) (primaryKey - ((long) x << 16));
				selectCell(x, y);
				return;
			}
		}
		
		selectedKey = Long.MIN_VALUE;
		invalidate();
	}
	
	/**
	 * A new key starts at progress 0 so its outline grows in; a key that is still fading keeps its
	 * progress and grows again from there.
	 */
	public final void selectCell(int x, int y) {
		selectedKey = ((long) x << 16) + y;
		if(activeKeys.get(selectedKey) == null) {
			activeKeys.put(selectedKey, 0f);
		}
		invalidate();
	}
	
	public final void handleTouch(MotionEvent event) {
		float widthStep = (getWidth() - getPaddingLeft() - getPaddingRight()) / 12f;
		float heightStep = (getHeight() - getPaddingTop() - getPaddingBottom()) / 10f;
		
		// Truncation maps a touch just inside the padding to column or row 0; a touch just past
		// the right or bottom edge gives x 12 or y 10, which has no colour, so it is ignored.
		int x = (int) ((event.getX() - getPaddingLeft()) / widthStep);
		int y = (int) ((event.getY() - getPaddingTop()) / heightStep);
		
		Integer color = colorMap.get(((long) x << 16) + y);
		if(color != null) {
			controller.applyColor(color, 3);
			selectCell(x, y);
		}
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Bounds and the cell rects below are the same shared AndroidUtilities.rect, so each set
		// overwrites the previous one.
		final RectF bounds = AndroidUtilities.rect;
		bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
		
		// Clipping rounds the outer corners of the fill; restore comes before the strokes so the
		// outlines are not clipped.
		canvas.save();
		controller.clipPath.rewind();
		final Path clip = controller.clipPath;
		clip.addRoundRect(bounds, AndroidUtilities.dp(10), AndroidUtilities.dp(10), Path.Direction.CW);
		canvas.clipPath(clip);
		
		final float widthStep = (getWidth() - getPaddingLeft() - getPaddingRight()) / 12f;
		final float heightStep = (getHeight() - getPaddingTop() - getPaddingBottom()) / 10f;
		
		// colors
		for(int x = 0; x < 12; x ++) {
			for(int y = 0; y < 10; y ++) {
				Integer color = colorMap.get(((long) x << 16) + y);
				if(color != null) {
					fillPaint.setColor(color);
					final RectF rect = AndroidUtilities.rect;
					rect.set(
						(float) x * widthStep + getPaddingLeft(),
						(float) y * heightStep + getPaddingTop(),
						(float) (x + 1) * widthStep + getPaddingLeft(),
						(float) (y + 1) * heightStep + getPaddingTop()
					);
					canvas.drawRect(rect, fillPaint);
				}
			}
		}
		
		canvas.restore();
		
		// draw stroke
		for(int i = 0; i < activeKeys.size(); i ++) {
			final long key = activeKeys.keyAt(i);
			final float progress = activeKeys.valueAt(i);
			final float newProgress;
			
			if(selectedKey == key) {
				// Per frame, growth of 0.0457 takes about 22 frames from 0 to 1, and shrinking by
				// 0.1067 takes about 10 frames.
				newProgress = Math.min(1, progress + 0.045714285f);
			} else {
				newProgress = Math.max(0, progress - 0.10666667f);
			}
			
			final int xInt = (int) (key >> 16);
			final int yInt = (int) (key - ((long) xInt << 16));
			
			// adjust stroke color based on luminance
			final Integer color = colorMap.get(key);
			if(color != null) {
				final float luminance = AndroidUtilities.luminance(color);
				// Light cells above luminance 0.721 get a near-black outline; all others get
				// white.
				strokePaint.setColor(luminance > 0.721f ? 0xFF111111 : 0xFFFFFFFF);
			}
			
			// apply stroke transition
			final float strokeWidth = Easing.EASE_OUT_QUINT.getInterpolation(newProgress);
			// The eased progress scales the width up to 3dp.
			strokePaint.setStrokeWidth(strokeWidth * AndroidUtilities.dp(3));
			
			final Path tile = tilePath;
			tile.rewind();
			
			final RectF rect = AndroidUtilities.rect;
			rect.set(
				(float) xInt * widthStep + getPaddingLeft(),
				(float) yInt * heightStep + getPaddingTop(),
				(float) (xInt + 1) * widthStep + getPaddingLeft(),
				(float) (yInt + 1) * heightStep + getPaddingTop()
			);
			
			float cornerRadius;
			
			// Only the four outer corner cells get 10dp corners, which match the fill's clip.
			cornerRadius = xInt == 0 && yInt == 0 ? AndroidUtilities.dp(10) : 0;
			cornerRadii[0] = cornerRadius;
			cornerRadii[1] = cornerRadius;
			
			cornerRadius = xInt == 12 - 1 && yInt == 0 ? AndroidUtilities.dp(10) : 0;
			cornerRadii[2] = cornerRadius;
			cornerRadii[3] = cornerRadius;
			
			cornerRadius = xInt == 12 - 1 && yInt == 10 - 1 ? AndroidUtilities.dp(10) : 0;
			cornerRadii[4] = cornerRadius;
			cornerRadii[5] = cornerRadius;
			
			cornerRadius = xInt == 0 && yInt == 10 - 1 ? AndroidUtilities.dp(10) : 0;
			cornerRadii[6] = cornerRadius;
			cornerRadii[7] = cornerRadius;
			
			tile.addRoundRect(rect, cornerRadii, Path.Direction.CW);
			canvas.drawPath(tile, strokePaint);
			
			if (newProgress <= 0 && selectedKey != key) {
				// removeAt shifts later entries down, so i steps back to avoid skipping one.
				activeKeys.removeAt(i);
				i --;
				invalidate();
			} else {
				// Frames keep coming until the selected outline reaches 1.
				if (newProgress < 1) {
					invalidate();
				}
				
				activeKeys.setValueAt(i, newProgress);
			}
		}
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch(event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				handleTouch(event);
				// Keeps the parent from intercepting the drag until up or cancel.
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:{
				handleTouch(event);
				break;
			}
			case MotionEvent.ACTION_UP:
				handleTouch(event);
				// fall through
			case MotionEvent.ACTION_CANCEL: {
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
			}
		}
		
		// Every event is consumed, so moves and ups keep arriving after a down.
		return true;
	}
}
