package valnofen.audio.video.mixer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class Cvv extends VideoView {

	int height = 300;
	int width = 800;

	public Cvv(Context context) {
		super(context);
	}

	public Cvv(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDimensions(int width, int height) {
		this.height = height;
		this.width = width;
		getHolder().setFixedSize(width, height);
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Reports the stored size regardless of parent constraints. It is 800x300 until
		// setDimensions runs.
		setMeasuredDimension(width, height);
	}
}
