/*
 * Draws and drives a two-handle range bar over 0 to maxValue, with an optional marker for the play
 * position. A touch becomes a value through the view's width. On press, the nearer handle is
 * chosen, and it takes each later move until the next press. Both setters clamp a handle between
 * the bar's end and its partner offset by the min diff, then redraw and report both ends to the
 * listener. While the slice is blocked, all touches are declined and the handles turn grey.
 */
package valnofen.audio.video.mixer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.RangeListener;

/**
 * Range bar of the trim screen. Two handles pick the slice of the clip and stay at least the min
 * diff apart; a marker shows the play position. While the slice is blocked, drags do nothing.
 * Every change of the range goes to the RangeListener.
 */
public class Vss extends View {

	/**
	 * Width in pixels of each handle, centred on its value's x, so half of a handle at 0 or at
	 * maxValue falls outside the view.
	 */
	private static final int HANDLE_WIDTH = 24;

	private final Paint paint = new Paint();
	private RangeListener listener;
	private int maxValue;
	private int leftProgress;
	private int rightProgress;
	private int progressMinDiff;
	/**
	 * -1 means no marker; onDraw draws it only for values of 0 or more.
	 */
	private int playProgress = -1;
	private boolean sliceBlocked;
	/**
	 * Set only on ACTION_DOWN, so every move event of one gesture goes to the same handle.
	 */
	private boolean draggingLeft;

	public Vss(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSeekBarChangeListener(RangeListener listener) {
		this.listener = listener;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
		invalidate();
	}

	public void setProgressMinDiff(int progressMinDiff) {
		this.progressMinDiff = progressMinDiff;
	}

	public int getLeftProgress() {
		return leftProgress;
	}

	public int getRightProgress() {
		return rightProgress;
	}

	public void setLeftProgress(int progress) {
		// The min is applied before the max; with right 15000 and min diff 1000,
		// setLeftProgress(14500) gives 14000, and -300 gives 0.
		leftProgress = Math.max(0, Math.min(progress, rightProgress - progressMinDiff));
		rangeChanged();
	}

	public void setRightProgress(int progress) {
		// With left 5000, min diff 1000 and max 20000, setRightProgress(3000) gives 6000, and
		// 25000 gives 20000.
		rightProgress = Math.min(maxValue, Math.max(progress, leftProgress + progressMinDiff));
		rangeChanged();
	}

	public void setSliceBlocked(boolean sliceBlocked) {
		this.sliceBlocked = sliceBlocked;
		invalidate();
	}

	public void setPlayProgress(int progress) {
		playProgress = progress;
		invalidate();
	}

	public void resetPlayProgress() {
		setPlayProgress(-1);
	}

	/**
	 * Runs on every setter call, even when the value did not change, so the listener hears every
	 * call.
	 */
	private void rangeChanged() {
		invalidate();
		if (listener != null) {
			listener.onRangeChanged(leftProgress, rightProgress);
		}
	}

	private float xOf(int value) {
		// A max of 0 maps everything to x 0 instead of dividing by zero; value 5000 on a 400 px
		// bar with max 20000 gives x 100.
		return maxValue == 0 ? 0 : (float) value * getWidth() / maxValue;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A zero width would divide by zero below; declining ACTION_DOWN also means Android sends
		// no further events of that gesture here.
		if (sliceBlocked || getWidth() == 0) {
			return false;
		}
		// The product is taken in long so that x times maxValue cannot overflow int; x 100 on 400
		// px with max 20000 gives 5000, and touches past either edge are clamped by the setters.
		int value = (int) ((long) event.getX() * maxValue / getWidth());
		// The handle nearer to the touch follows the finger until it is lifted.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Ties go to the left handle: with 5000 and 15000, a touch at 10000 moves the left
			// one.
			draggingLeft = Math.abs(value - leftProgress) <= Math.abs(value - rightProgress);
		}
		if (draggingLeft) {
			setLeftProgress(value);
		} else {
			setRightProgress(value);
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getHeight();
		float left = xOf(leftProgress);
		float right = xOf(rightProgress);
		paint.setColor(Color.DKGRAY);
		// The track fills the middle third of the height, the chosen span is drawn over it, and
		// the handles span the full height.
		canvas.drawRect(0, height / 3, getWidth(), height * 2 / 3, paint);
		paint.setColor(Color.rgb(0x15, 0x65, 0xC0));
		canvas.drawRect(left, height / 3, right, height * 2 / 3, paint);
		paint.setColor(sliceBlocked ? Color.LTGRAY : Color.rgb(0xFF, 0xC1, 0x07));
		canvas.drawRect(left - HANDLE_WIDTH / 2, 0, left + HANDLE_WIDTH / 2, height, paint);
		canvas.drawRect(right - HANDLE_WIDTH / 2, 0, right + HANDLE_WIDTH / 2, height, paint);
		if (playProgress >= 0) {
			paint.setColor(Color.WHITE);
			float marker = xOf(playProgress);
			canvas.drawRect(marker - 2, 0, marker + 2, height, paint);
		}
	}
}
