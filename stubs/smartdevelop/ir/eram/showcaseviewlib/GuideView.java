// Small working replacement for ShowCaseView's GuideView (not served): a dimmed overlay on the
// activity showing a title and text beside the target view; a touch dismisses it and calls the
// listener with the target view.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GuideView extends FrameLayout {
    public enum DismissType {
        anywhere
    }

    public interface GuideListener {
        void onDismiss(View view);
    }

    private final View target;
    private final GuideListener listener;
    private final LinearLayout box;

    private GuideView(Context context, Builder builder) {
        super(context);
        target = builder.target;
        listener = builder.listener;
        // The whole overlay is dimmed, the target included, whereas the library leaves a
        // highlighted opening around the target.
        setBackgroundColor(0xB3000000);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(text(context, builder.title, builder.titleSize, Typeface.BOLD));
        box.addView(text(context, builder.content, builder.contentSize, Typeface.NORMAL));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context context, String value, int sizeSp, int style) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTypeface(Typeface.DEFAULT, style);
        return view;
    }

    public void show() {
        ViewGroup root = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (target != null) {
            // below the target view when there is room, else above it
            int[] at = new int[2];
            target.getLocationInWindow(at);
            int below = at[1] + target.getHeight();
            box.setY(below < root.getHeight() / 2 || root.getHeight() == 0 ? below : Math.max(0, at[1] - box.getHeight()));
        }
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onDismiss(target);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        return true;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private View target;
        private int titleSize = 20;
        private int contentSize = 14;
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String content) {
            this.content = content;
            return this;
        }

        public Builder setTargetView(View target) {
            this.target = target;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            this.titleSize = size;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentSize = size;
            return this;
        }

        /**
         * The dismiss type is ignored, and the enum holds only anywhere, unlike the library, which
         * also offers types that respond only to touches on the target or outside it.
         */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, this);
        }
    }
}
